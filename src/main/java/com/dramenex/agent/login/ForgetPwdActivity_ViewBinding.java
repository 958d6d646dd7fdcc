/*
 * Binds ForgetPwdActivity's annotated fields to views found under a root view, casting each one to
 * its declared type. The back, commit and send-code views get debouncing click listeners that
 * forward to target.onViewClicked. The mobile, code and password fields are bound without
 * listeners. unbind reverses all of this: it clears the activity's fields and detaches the three
 * listeners, and a second call throws.
 */
package com.dramenex.agent.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.CountDownTimerButton;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. It also serves as the guard that makes a repeated unbind fail.
   */
  private ForgetPwdActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields are cleared.
   */
  private View view7f090095;

  private View view7f09024a;

  private View view7f090246;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches the activity's whole window, through its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is absent under source. A missing view is therefore
    // reported when binding, not later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f09024a = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields need no click handling, so they are looked up and cast in one call and are
    // not kept for unbind.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", CountDownTimerButton.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing silently on already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvCommit = null;
    target.editMobile = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.editPwd = null;

    // Detaching the listeners stops the views from holding a path back to the activity through the
    // forwarding closures.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
