/*
 * Connects the four TextView fields of ProviderDataListAdapter.ViewHolder to the views in one
 * provider row, and can later release them. The constructor fills them by resource id. unbind
 * clears them once.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class ProviderDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProviderDataListAdapter.ViewHolder target;

  /**
   * Each id must exist in source as a TextView, or the lookup throws. The quoted field name goes
   * into that error.
   */
  public ProviderDataListAdapter$ViewHolder_ViewBinding(ProviderDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChannelType = Utils.findRequiredViewAsType(source, R.id.tvChannelType, "field 'tvChannelType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.tvNewMerchantCount = Utils.findRequiredViewAsType(source, R.id.tvNewMerchantCount, "field 'tvNewMerchantCount'", TextView.class);
  }

  /**
   * Reading target into a local first lets the method refuse a second call. It then nulls every
   * field so the row views can be released.
   */
  @Override
  public void unbind() {
    ProviderDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelType = null;
    target.tvName = null;
    target.tvDealAmount = null;
    target.tvNewMerchantCount = null;
  }
}
