/*
 * Connects the four text views of a TransferAgentListAdapter row holder by looking each up by id
 * in the row view, and clears them on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class TransferAgentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferAgentListAdapter.ViewHolder target;

  public TransferAgentListAdapter$ViewHolder_ViewBinding(TransferAgentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // tvLook1 and tvLook2 are TextViews, but the adapter uses them as tap targets that open two
    // different screens.
    target.tvLook1 = Utils.findRequiredViewAsType(source, R.id.tv_look1, "field 'tvLook1'", TextView.class);
    target.tvLook2 = Utils.findRequiredViewAsType(source, R.id.tv_look2, "field 'tvLook2'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferAgentListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvLook1 = null;
    target.tvLook2 = null;
  }
}
