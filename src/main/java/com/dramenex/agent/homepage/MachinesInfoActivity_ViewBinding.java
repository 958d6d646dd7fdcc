/*
 * Connects MachinesInfoActivity's annotated fields to the views in its layout and sends clicks on
 * tv_push, tv_scan and tv_look_code to onViewClicked. The constructor looks up every view by id
 * and fails at once if one is missing or has the wrong class. It keeps the three clickable views
 * so that unbind can detach their listeners, and it clears the activity's fields. A second unbind
 * throws because target is already null.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class MachinesInfoActivity_ViewBinding implements Unbinder {
  private MachinesInfoActivity target;

  /**
   * Holds the tv_push view so its listener can be removed in unbind.
   */
  private View view7f0803ec;

  /**
   * Holds the tv_look_code view so its listener can be removed in unbind.
   */
  private View view7f0803b5;

  /**
   * Holds the tv_scan view so its listener can be removed in unbind.
   */
  private View view7f0803ff;

  public MachinesInfoActivity_ViewBinding(MachinesInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MachinesInfoActivity_ViewBinding(final MachinesInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is not of the given class. The quoted text names
    // the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvJihuoType = Utils.findRequiredViewAsType(source, R.id.tv_jihuo_type, "field 'tvJihuoType'", TextView.class);
    target.tvJihuoStatus = Utils.findRequiredViewAsType(source, R.id.tv_jihuo_status, "field 'tvJihuoStatus'", TextView.class);
    target.tvJihuoMoney = Utils.findRequiredViewAsType(source, R.id.tv_jihuo_money, "field 'tvJihuoMoney'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.llJihuoLayout = Utils.findRequiredViewAsType(source, R.id.ll_jihuo_layout, "field 'llJihuoLayout'", LinearLayout.class);
    target.ll_jhm_code = Utils.findRequiredViewAsType(source, R.id.ll_jhm_code, "field 'll_jhm_code'", LinearLayout.class);
    target.ll_look_code = Utils.findRequiredViewAsType(source, R.id.ll_look_code, "field 'll_look_code'", LinearLayout.class);
    // The view is looked up first and cast afterwards because the same instance is both stored in
    // a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    view7f0803ec = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, then forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view7f0803ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_code, "field 'tvLookCode' and method 'onViewClicked'");
    target.tvLookCode = Utils.castView(view, R.id.tv_look_code, "field 'tvLookCode'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_number_jhm_copy = Utils.findRequiredViewAsType(source, R.id.tv_number_jhm_copy, "field 'tv_number_jhm_copy'", TextView.class);
    target.tv_number_jhm = Utils.findRequiredViewAsType(source, R.id.tv_number_jhm, "field 'tv_number_jhm'", TextView.class);
  }

  @Override
  public void unbind() {
    MachinesInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.titleBar = null;
    target.tvType = null;
    target.tvNumber = null;
    target.tvOrderFee = null;
    target.tvAgentName = null;
    target.tvStoreName = null;
    target.tvJihuoType = null;
    target.tvJihuoStatus = null;
    target.tvJihuoMoney = null;
    target.tvReturnMoney = null;
    target.tvCurrentStatus = null;
    target.tvUsedTime = null;
    target.llJihuoLayout = null;
    target.ll_jhm_code = null;
    target.ll_look_code = null;
    target.tvPush = null;
    target.tvScan = null;
    target.tvLookCode = null;
    target.tv_number_jhm_copy = null;
    target.tv_number_jhm = null;

    // Removing the listeners breaks the reference from each view back to the activity.
    view7f0803ec.setOnClickListener(null);
    view7f0803ec = null;
    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
  }
}
