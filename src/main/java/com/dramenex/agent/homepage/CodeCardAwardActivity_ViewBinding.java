/*
 * Connects CodeCardAwardActivity's award labels, money fields and award value inputs to views
 * found under a root view, and sends taps on the commit view to the activity's onViewClicked. The
 * constructor must run before the activity reads any of those fields. unbind nulls every field it
 * set, detaches the click listener, and can run only once.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * Binds the award labels and fields of CodeCardAwardActivity and wires the commit click; unbind
 * reverses every assignment made here.
 */
public class CodeCardAwardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private CodeCardAwardActivity target;

  /**
   * view7f08035b keeps the commit view so that unbind can remove the listener set on it.
   */
  private View view7f08035b;

  public CodeCardAwardActivity_ViewBinding(CodeCardAwardActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CodeCardAwardActivity_ViewBinding(final CodeCardAwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvBigAwardName = Utils.findRequiredViewAsType(source, R.id.tv_big_award_name, "field 'tvBigAwardName'", TextView.class);
    target.tvSmallAwardName = Utils.findRequiredViewAsType(source, R.id.tv_small_award_name, "field 'tvSmallAwardName'", TextView.class);
    target.tv_small_money = Utils.findRequiredViewAsType(source, R.id.tv_small_money, "field 'tv_small_money'", TextView.class);
    target.edit_small_money = Utils.findRequiredViewAsType(source, R.id.edit_small_money, "field 'edit_small_money'", EditText.class);
    target.tv_unit_money = Utils.findRequiredViewAsType(source, R.id.tv_unit_money, "field 'tv_unit_money'", TextView.class);
    target.edit_unit_money = Utils.findRequiredViewAsType(source, R.id.edit_unit_money, "field 'edit_unit_money'", EditText.class);
    target.tv_firm_money = Utils.findRequiredViewAsType(source, R.id.tv_firm_money, "field 'tv_firm_money'", TextView.class);
    target.edit_firm_money = Utils.findRequiredViewAsType(source, R.id.edit_firm_money, "field 'edit_firm_money'", EditText.class);
    // The commit view is looked up once and serves as both the field and the click target, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f08035b = view;
    // The debouncing listener drops a repeat tap, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editBigAwardValue = Utils.findRequiredViewAsType(source, R.id.edit_big_award_value, "field 'editBigAwardValue'", EditText.class);
    target.editSmallAwardValue = Utils.findRequiredViewAsType(source, R.id.edit_small_award_value, "field 'editSmallAwardValue'", EditText.class);
  }

  @Override
  public void unbind() {
    CodeCardAwardActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above catches any later call.
    this.target = null;

    target.titleBar = null;
    target.tvBigAwardName = null;
    target.tvSmallAwardName = null;
    target.tv_small_money = null;
    target.edit_small_money = null;
    target.tv_unit_money = null;
    target.edit_unit_money = null;
    target.tv_firm_money = null;
    target.edit_firm_money = null;
    target.tvCommit = null;
    target.editBigAwardValue = null;
    target.editSmallAwardValue = null;

    // The listener captures the activity, so it is taken off the view.
    view7f08035b.setOnClickListener(null);
    view7f08035b = null;
  }
}
