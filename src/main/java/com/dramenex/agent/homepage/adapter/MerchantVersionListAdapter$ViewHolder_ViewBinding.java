/*
 * Connects the five view fields of MerchantVersionListAdapter.ViewHolder to the views in one
 * product row, and can later release them. The constructor fills the fields by resource id. unbind
 * clears them and may run only once.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MerchantVersionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MerchantVersionListAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class.
   * Only iv_logo has to be an ImageView.
   */
  public MerchantVersionListAdapter$ViewHolder_ViewBinding(MerchantVersionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException. The first call nulls every
   * field so the holder stops pointing at the row's views.
   */
  @Override
  public void unbind() {
    MerchantVersionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_logo = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_code = null;
  }
}
