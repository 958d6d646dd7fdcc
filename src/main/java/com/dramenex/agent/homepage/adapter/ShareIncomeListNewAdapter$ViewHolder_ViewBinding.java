/*
 * Copies the five TextViews of an income row into ShareIncomeListNewAdapter.ViewHolder and nulls
 * them again on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Wires the income row's five TextViews to their ids in item_share_income_new.
 */
public class ShareIncomeListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared before the fields in unbind, so a repeated unbind throws instead of clearing twice.
   */
  private ShareIncomeListNewAdapter.ViewHolder target;

  public ShareIncomeListNewAdapter$ViewHolder_ViewBinding(ShareIncomeListNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if item_share_income_new lacks
    // that id, so the layout and these ids must change together.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are released.
    ShareIncomeListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvType = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
