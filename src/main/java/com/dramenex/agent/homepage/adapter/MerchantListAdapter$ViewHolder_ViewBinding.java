/*
 * Finds the merchant row holder's name and mobile TextViews by id, and releases them on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantListAdapter.ViewHolder target;

  /**
   * Each lookup throws with the quoted field name if its view is missing or is not a TextView.
   */
  @UiThread
  public MerchantListAdapter$ViewHolder_ViewBinding(MerchantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  /**
   * Clearing target before the fields makes a repeated unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
  }
}
