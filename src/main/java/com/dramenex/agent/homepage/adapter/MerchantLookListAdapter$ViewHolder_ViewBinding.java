/*
 * Connects the eight view fields of MerchantLookListAdapter.ViewHolder to the views inside one
 * merchant row, and later releases them. The constructor fills each field by looking up its
 * resource id in the row view. unbind clears the fields and may run only once for each binding.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantLookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private MerchantLookListAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view there has another
   * type. The quoted field name goes into that error message.
   */
  public MerchantLookListAdapter$ViewHolder_ViewBinding(MerchantLookListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // This field and tv_channel_type are looked up as ImageView, so the item layout must hold
    // image views at these two ids.
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tvMerchantType'", ImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'tvAgentName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", ImageView.class);
  }

  /**
   * Reads target into a local before nulling it, so a second call fails fast instead of clearing
   * nothing. Nulling the fields stops the holder from keeping the row's views alive.
   */
  @Override
  public void unbind() {
    MerchantLookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMerchantType = null;
    target.tvAgentName = null;
    target.tvMobile = null;
    target.tvMoney = null;
    target.tvCreateTime = null;
    target.tvManage = null;
    target.tv_channel_type = null;
  }
}
