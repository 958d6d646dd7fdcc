/*
 * Connects the four text views of a WithdrawListAdapter row holder by id lookup in the row view,
 * and clears them again on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class WithdrawListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawListAdapter.ViewHolder target;

  public WithdrawListAdapter$ViewHolder_ViewBinding(WithdrawListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any missing id, or a view that is not a TextView, makes the lookup fail with the quoted
    // field name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvAgent = null;
  }
}
