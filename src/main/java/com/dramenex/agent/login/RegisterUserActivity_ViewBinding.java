/*
 * Connects RegisterUserActivity's annotated fields to views found under a root view and routes
 * clicks on four views to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup is required, so a missing view or one of the wrong type
 * fails with an error naming the field. The four clickable views are also kept in this object's
 * own fields so that unbind can remove their listeners after clearing the activity's fields, and
 * unbind may run only once.
 */
package com.dramenex.agent.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.CountDownTimerButton;

public class RegisterUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings were already cleared.
   */
  private RegisterUserActivity target;

  /**
   * The clickable views are stored here, apart from the activity's fields, because tv_commit has
   * no activity field and because unbind nulls the activity's fields before it removes the
   * listeners.
   */
  private View view7f08040a;

  private View view7f08035a;

  private View view7f0803e7;

  private View view7f0803e5;

  public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
    // The decor view holds the content, so this must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps so that the same View can be stored, assigned to the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", CountDownTimerButton.class);
    view7f08040a = view;
    // Every click is forwarded to the single onViewClicked method, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_pwd1, "field 'editPwd1'", EditText.class);
    target.editPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'editPwd2'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pos_protocol, "field 'tv_pos_protocol' and method 'onViewClicked'");
    target.tv_pos_protocol = Utils.castView(view, R.id.tv_pos_protocol, "field 'tv_pos_protocol'", TextView.class);
    view7f0803e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view7f0803e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is wired here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view7f08035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.tvSendCode = null;
    target.editNickname = null;
    target.editName = null;
    target.editIdCard = null;
    target.editMobile = null;
    target.editCode = null;
    target.editPwd1 = null;
    target.editPwd2 = null;
    target.cbAgree = null;
    target.tv_pos_protocol = null;
    target.tv_privacy_policy = null;

    // Listeners are removed through the stored views, since the activity's fields have just been
    // cleared.
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f0803e7.setOnClickListener(null);
    view7f0803e7 = null;
    view7f08035a.setOnClickListener(null);
    view7f08035a = null;
  }
}
