/*
 * Connects each view field of MerchantDetailsListAdapter.ViewHolder to a view in one inflated item
 * layout, and later releases those fields. The constructor looks up every id under the given
 * source view and stores the result in the holder's package-private field. Each lookup fails if
 * the view is missing or has a different class. unbind clears the same set of fields and the
 * stored target. The holder's constructor reaches this class through ButterKnife.bind, so all
 * fields are set before the holder attaches its switch listener.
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

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;

public class MerchantDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MerchantDetailsListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree under source for the id, checks
   * that the view has the given class, and returns it. The quoted field text is used only in the
   * exception message when the view is missing or has another class.
   */
  @UiThread
  public MerchantDetailsListAdapter$ViewHolder_ViewBinding(
      MerchantDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusBg = Utils.findRequiredViewAsType(source, R.id.tv_status_bg, "field 'tvStatusBg'", TextView.class);
    target.tv_sign_status = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tv_sign_status'", TextView.class);
    target.tv_re_sign = Utils.findRequiredViewAsType(source, R.id.tv_re_sign, "field 'tv_re_sign'", TextView.class);
    target.tv_yinsheng_sys_layout = Utils.findRequiredViewAsType(source, R.id.tv_yinsheng_sys_layout, "field 'tv_yinsheng_sys_layout'", LinearLayout.class);
    target.tv_yinsheng_sys_flowId = Utils.findRequiredViewAsType(source, R.id.tv_yinsheng_sys_flowId, "field 'tv_yinsheng_sys_flowId'", TextView.class);
    // The copy icons are bound as ImageView, the row containers as LinearLayout and the toggle as
    // SwitchView. If a layout changes any of these types, binding fails as soon as the holder is
    // created.
    target.tv_yinsheng_sys_flowId_copy = Utils.findRequiredViewAsType(source, R.id.tv_yinsheng_sys_flowId_copy, "field 'tv_yinsheng_sys_flowId_copy'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStoreNo = Utils.findRequiredViewAsType(source, R.id.tv_store_no, "field 'tvStoreNo'", TextView.class);
    target.tvStoreNoCopy = Utils.findRequiredViewAsType(source, R.id.tv_store_no_copy, "field 'tvStoreNoCopy'", ImageView.class);
    target.tv_ys_merc_layout = Utils.findRequiredViewAsType(source, R.id.tv_ys_merc_layout, "field 'tv_ys_merc_layout'", LinearLayout.class);
    target.tv_ys_merc_id = Utils.findRequiredViewAsType(source, R.id.tv_ys_merc_id, "field 'tv_ys_merc_id'", TextView.class);
    target.tv_ys_merc_id_copy = Utils.findRequiredViewAsType(source, R.id.tv_ys_merc_id_copy, "field 'tv_ys_merc_id_copy'", ImageView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvSetHuabei = Utils.findRequiredViewAsType(source, R.id.tv_set_huabei, "field 'tvSetHuabei'", TextView.class);
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    target.llStoreStatus = Utils.findRequiredViewAsType(source, R.id.ll_store_status, "field 'llStoreStatus'", LinearLayout.class);
    target.tv_wechat_official_layout = Utils.findRequiredViewAsType(source, R.id.tv_wechat_official_layout, "field 'tv_wechat_official_layout'", LinearLayout.class);
    target.tv_wechat_official_account = Utils.findRequiredViewAsType(source, R.id.tv_wechat_official_account, "field 'tv_wechat_official_account'", TextView.class);
    target.tv_wechat_official_account_copy = Utils.findRequiredViewAsType(source, R.id.tv_wechat_official_account_copy, "field 'tv_wechat_official_account_copy'", ImageView.class);
    target.tv_wechat_merchant_layout = Utils.findRequiredViewAsType(source, R.id.tv_wechat_merchant_layout, "field 'tv_wechat_merchant_layout'", LinearLayout.class);
    target.tv_wechat_merchant_number = Utils.findRequiredViewAsType(source, R.id.tv_wechat_merchant_number, "field 'tv_wechat_merchant_number'", TextView.class);
    target.tv_wechat_merchant_number_copy = Utils.findRequiredViewAsType(source, R.id.tv_wechat_merchant_number_copy, "field 'tv_wechat_merchant_number_copy'", ImageView.class);
    target.tv_ali_official_layout = Utils.findRequiredViewAsType(source, R.id.tv_ali_official_layout, "field 'tv_ali_official_layout'", LinearLayout.class);
    target.tv_ali_official_account = Utils.findRequiredViewAsType(source, R.id.tv_ali_official_account, "field 'tv_ali_official_account'", TextView.class);
    target.tv_ali_official_account_copy = Utils.findRequiredViewAsType(source, R.id.tv_ali_official_account_copy, "field 'tv_ali_official_account_copy'", ImageView.class);
    target.tv_ali_merchant_layout = Utils.findRequiredViewAsType(source, R.id.tv_ali_merchant_layout, "field 'tv_ali_merchant_layout'", LinearLayout.class);
    target.tv_ali_merchant_number = Utils.findRequiredViewAsType(source, R.id.tv_ali_merchant_number, "field 'tv_ali_merchant_number'", TextView.class);
    target.tv_ali_merchant_number_copy = Utils.findRequiredViewAsType(source, R.id.tv_ali_merchant_number_copy, "field 'tv_ali_merchant_number_copy'", ImageView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_channel_type = Utils.findRequiredViewAsType(source, R.id.tv_channel_type, "field 'tv_channel_type'", TextView.class);
    target.tv_merchant_type = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tv_merchant_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDetailsListAdapter.ViewHolder target = this.target;
    // A second call throws IllegalStateException, so unbind may run only once for each binding
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a call that throws partway still
    // counts as unbound.
    this.target = null;

    // Nulling every field drops the holder's references to the item's views. After this the holder
    // must not touch any of them until it is bound again.
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStatusBg = null;
    target.tv_sign_status = null;
    target.tv_re_sign = null;
    target.tv_yinsheng_sys_layout = null;
    target.tv_yinsheng_sys_flowId = null;
    target.tv_yinsheng_sys_flowId_copy = null;
    target.tvName = null;
    target.tvStoreNo = null;
    target.tvStoreNoCopy = null;
    target.tv_ys_merc_layout = null;
    target.tv_ys_merc_id = null;
    target.tv_ys_merc_id_copy = null;
    target.tvFeedback = null;
    target.tvReason = null;
    target.tvSetHuabei = null;
    target.tvInformation = null;
    target.tvStoreStatus = null;
    target.switchview = null;
    target.llStoreStatus = null;
    target.tv_wechat_official_layout = null;
    target.tv_wechat_official_account = null;
    target.tv_wechat_official_account_copy = null;
    target.tv_wechat_merchant_layout = null;
    target.tv_wechat_merchant_number = null;
    target.tv_wechat_merchant_number_copy = null;
    target.tv_ali_official_layout = null;
    target.tv_ali_official_account = null;
    target.tv_ali_official_account_copy = null;
    target.tv_ali_merchant_layout = null;
    target.tv_ali_merchant_number = null;
    target.tv_ali_merchant_number_copy = null;
    target.tv_rate = null;
    target.tv_channel_type = null;
    target.tv_merchant_type = null;
  }
}
