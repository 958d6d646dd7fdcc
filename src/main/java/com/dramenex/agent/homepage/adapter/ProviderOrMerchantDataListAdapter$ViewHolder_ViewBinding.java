/*
 * Copies the four TextViews of a provider-or-merchant row into the ViewHolder's fields when
 * constructed and clears them again on unbind; ButterKnife.bind in that ViewHolder finds this
 * class by the holder's binary name.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Wires the name, channel badge, amount and value TextViews to their ids in the
 * item_data_provider_or_merchant row.
 */
public class ProviderOrMerchantDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ProviderOrMerchantDataListAdapter.ViewHolder target;

  public ProviderOrMerchantDataListAdapter$ViewHolder_ViewBinding(ProviderOrMerchantDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the row has no
    // view with that id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvChannelType = Utils.findRequiredViewAsType(source, R.id.tvChannelType, "field 'tvChannelType'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderOrMerchantDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvChannelType = null;
    target.tvDealAmount = null;
    target.tvValue = null;
  }
}
