/*
 * Connects the six views of a TransQueryListAdapter row holder by looking each one up by id in the
 * row view, and clears the holder's fields again on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class TransQueryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransQueryListAdapter.ViewHolder target;

  public TransQueryListAdapter$ViewHolder_ViewBinding(TransQueryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvType is fetched as an ImageView, so the tv_type id in the row layout must refer to an
    // ImageView. The adapter sets a drawable on it, not text.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_order_remark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tv_order_remark'", TextView.class);
    // view_line is fetched as a plain View with no type check. Only its visibility is used.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    TransQueryListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgentName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tv_order_remark = null;
    target.view_line = null;
  }
}
