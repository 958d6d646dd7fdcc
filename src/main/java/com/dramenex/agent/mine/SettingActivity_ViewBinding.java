/*
 * Binds SettingActivity's fields and sends clicks on its three action rows to onViewClicked. Each
 * clickable row is looked up once, cast into its field, and wrapped in ButterKnife's debouncing
 * click listener, which drops rapid repeat clicks. The row views are also kept in this binder's
 * own fields so unbind can detach their listeners after nulling the activity's fields.
 */
package com.dramenex.agent.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * References to the views that have listeners, kept only so unbind can remove those listeners.
   */
  private View updataPwdView;
  private View logoutView;
  private View updataNameView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    View view;
    // A single lookup serves both the field and the listener; the quoted text names both, for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_updata_pwd, "field 'llUpdataPwd' and method 'onViewClicked'");
    target.llUpdataPwd = Utils.castView(view, R.id.ll_updata_pwd, "field 'llUpdataPwd'", LinearLayout.class);
    updataPwdView = view;
    // The clicked view is passed through, so onViewClicked can tell the three rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_updata_name, "field 'llUpdataName' and method 'onViewClicked'");
    target.llUpdataName = Utils.castView(view, R.id.ll_updata_name, "field 'llUpdataName'", LinearLayout.class);
    updataNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against unbinding twice, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llUpdataPwd = null;
    target.llLogout = null;
    target.tvName = null;
    target.llUpdataName = null;

    // Removing the listeners drops their captured reference to the activity, then the view
    // references are released too.
    updataPwdView.setOnClickListener(null);
    updataPwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updataNameView.setOnClickListener(null);
    updataNameView = null;
  }
}
