/*
 * Wires the six TextViews of a rank-list row holder to views found by id, and clears them again.
 * The constructor fills every field at once, and unbind sets them back to null, which can happen
 * only once per binding.
 */
package com.dramenex.agent.homepage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;

public class LookRankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookRankListAdapter.ViewHolder target;

  /**
   * Each lookup throws if its id is absent from source or the view is not a TextView. The message
   * names the quoted field, so a layout missing any of the six ids fails when the holder is built.
   */
  @UiThread
  public LookRankListAdapter$ViewHolder_ViewBinding(LookRankListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWithdrawLimit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_limit, "field 'tvWithdrawLimit'", TextView.class);
    target.tvLoginLimit = Utils.findRequiredViewAsType(source, R.id.tv_login_limit, "field 'tvLoginLimit'", TextView.class);
    target.tvIncomeLimit = Utils.findRequiredViewAsType(source, R.id.tv_income_limit, "field 'tvIncomeLimit'", TextView.class);
    target.tvInviteLimit = Utils.findRequiredViewAsType(source, R.id.tv_invite_limit, "field 'tvInviteLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookRankListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.tvWithdrawLimit = null;
    target.tvLoginLimit = null;
    target.tvIncomeLimit = null;
    target.tvInviteLimit = null;
  }
}
