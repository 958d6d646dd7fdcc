/*
 * Keeps the bound holder so that unbind can release it. The constructor fills the fields from the
 * row view, and unbind may run only once.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Wires the store row's name, number and amount TextViews to their ids in item_active_list.
 */
public class ActiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActiveListAdapter.ViewHolder target;

  public ActiveListAdapter$ViewHolder_ViewBinding(ActiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is absent
    // or is not a TextView.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_store_no, "field 'tvStoreNo'", TextView.class);
    target.tvTradeMoney = Utils.findRequiredViewAsType(source, R.id.tv_trade_money, "field 'tvTradeMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ActiveListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    target.tvStoreName = null;
    target.tvStoreNo = null;
    target.tvTradeMoney = null;
  }
}
