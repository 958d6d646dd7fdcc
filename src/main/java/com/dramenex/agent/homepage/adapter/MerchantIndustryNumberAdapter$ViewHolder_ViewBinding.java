/*
 * Looks up the industry row holder's single name TextView by id, and clears it again on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantIndustryNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantIndustryNumberAdapter.ViewHolder target;

  /**
   * The lookup throws, naming the field, if tv_name is absent or is not a TextView.
   */
  @UiThread
  public MerchantIndustryNumberAdapter$ViewHolder_ViewBinding(
      MerchantIndustryNumberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantIndustryNumberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
