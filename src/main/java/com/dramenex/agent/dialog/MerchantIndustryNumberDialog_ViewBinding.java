package com.dramenex.agent.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

/**
 * Binds the list dialog's title and list (dialog_choose_industry) and clears them on unbind.
 */
public class MerchantIndustryNumberDialog_ViewBinding implements Unbinder {
  private MerchantIndustryNumberDialog target;

  public MerchantIndustryNumberDialog_ViewBinding(MerchantIndustryNumberDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Like the title above, this lookup throws if rv_industry is missing or is not a RecyclerView.
    target.rvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'rvIndustry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantIndustryNumberDialog target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a dialog it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvIndustry = null;
  }
}
