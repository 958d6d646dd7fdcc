/*
 * Binds LoginActivity's annotated fields to views found under a root view, checking that each
 * exists and has the declared type. Six views (clear-phone, login, forget-password, agreement,
 * privacy and register) get debouncing click listeners that forward to target.onViewClicked. The
 * three checkboxes and two edit fields are bound without click handling. unbind nulls every bound
 * field on the activity and detaches the six listeners, and it throws if called again.
 */
package com.dramenex.agent.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already released.
   */
  private LoginActivity target;

  /**
   * Each of these six fields holds one clickable view, so unbind can remove its listener after the
   * activity's fields are nulled.
   */
  private View view7f09002b;

  private View view7f090225;

  private View view7f090231;

  private View view7f090252;

  private View view7f090255;

  private View view7f0901e9;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root to search, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The show-password checkbox gets its check listener from LoginActivity.initView, not here.
    // Only the field is bound.
    target.cbDisplay = Utils.findRequiredViewAsType(source, R.id.cb_display, "field 'cbDisplay'", CheckBox.class);
    // Fails with this description if the id is missing, so layout mismatches surface during
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_clear_phone, "field 'tv_clear_phone' and method 'onViewClicked'");
    // castView verifies the view is an ImageView before assigning it, so the field type and the
    // layout must agree.
    target.tv_clear_phone = Utils.castView(view, R.id.tv_clear_phone, "field 'tv_clear_phone'", ImageView.class);
    view7f09002b = view;
    // Filters rapid repeat clicks, so a quick double tap on login does not start two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remember and agree checkboxes are only read by LoginActivity, so they need no listener
    // and are not kept for unbind.
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pos_protocol, "field 'tv_pos_protocol' and method 'onViewClicked'");
    target.tv_pos_protocol = Utils.castView(view, R.id.tv_pos_protocol, "field 'tv_pos_protocol'", TextView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f0901e9 = view;
    // Every clickable view gets its own forwarding listener, but all six land in the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released along with it.
    target.cbDisplay = null;
    target.tv_clear_phone = null;
    target.tvLogin = null;
    target.cbRemember = null;
    target.editMobile = null;
    target.editPwd = null;
    target.tvForgetPwd = null;
    target.cbAgree = null;
    target.tv_pos_protocol = null;
    target.tv_privacy_policy = null;
    target.tv_register = null;

    // Detaching each listener removes the closures that still hold the activity, and nulling the
    // field drops this binder's own reference to the view.
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
