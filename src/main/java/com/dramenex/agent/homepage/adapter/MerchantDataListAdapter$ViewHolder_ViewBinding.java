/*
 * Binds the merchant data row holder's channel badge, name, amount and count TextViews by id, and
 * clears them on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantDataListAdapter.ViewHolder target;

  /**
   * These ids are camelCase and match the field names. Each lookup throws with the quoted field
   * name if its view is missing or is not a TextView.
   */
  @UiThread
  public MerchantDataListAdapter$ViewHolder_ViewBinding(MerchantDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvChannelType = Utils.findRequiredViewAsType(source, R.id.tvChannelType, "field 'tvChannelType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'tvDealAmount'", TextView.class);
    target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tvDealCount, "field 'tvDealCount'", TextView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChannelType = null;
    target.tvName = null;
    target.tvDealAmount = null;
    target.tvDealCount = null;
  }
}
