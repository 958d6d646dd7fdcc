/*
 * Resolves the machine row holder's check icon, check area and number text by id, and clears them
 * on unbind.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class MachinesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MachinesListAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is missing or the view has another type, naming the field in the
   * message.
   */
  @UiThread
  public MachinesListAdapter$ViewHolder_ViewBinding(MachinesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  /**
   * Nulling target first means a second unbind throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MachinesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.llCheck = null;
    target.tvNumber = null;
  }
}
