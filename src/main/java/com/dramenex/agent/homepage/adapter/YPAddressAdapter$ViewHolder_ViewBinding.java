/*
 * Connects the single name TextView of a YPAddressAdapter row holder by id lookup in the row view,
 * and clears it on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class YPAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YPAddressAdapter.ViewHolder target;

  public YPAddressAdapter$ViewHolder_ViewBinding(YPAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    YPAddressAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
