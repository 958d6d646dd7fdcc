/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, casts it
 * and stores it in the fragment's fields. Each clickable view gets a debounced listener that
 * forwards to onViewClicked. The binding keeps its own reference to each view that has a listener,
 * so unbind can detach them. unbind nulls the fragment's fields, which is the null state the
 * fragment's async callbacks check for.
 */
package com.dramenex.agent.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dramenex.agent.R;

/**
 * MineFragment's onCreateView gets an instance through ButterKnife.bind and keeps it as the
 * Unbinder that onDestroyView calls.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null value marks the bindings as
   * cleared.
   */
  private MineFragment target;

  /**
   * These references exist only so unbind can remove the click listeners. ll_header has one here
   * but no fragment field.
   */
  private View tvNameView;
  private View tvMobileView;
  private View tvMyWalletView;
  private View llMySettlePriceView;
  private View llBgLaunchView;
  private View llFeekbackView;
  private View llAboutUsView;
  private View llSettingView;
  private View llAboutLinkView;
  private View llOutLoginView;
  private View llExtensionCodeView;
  private View llServerView;
  private View llHeaderView;

  /**
   * Throws if any listed id is missing from the layout or has the wrong view type. The description
   * strings name the field or method in that error.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once, then cast with castView, so
    // the same view serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops repeated clicks that arrive together, so one quick double tap
    // cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    tvMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tv_my_wallet' and method 'onViewClicked'");
    target.tv_my_wallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tv_my_wallet'", LinearLayout.class);
    tvMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so they are looked up and cast in one step.
    target.can_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.can_withdrawal_money, "field 'can_withdrawal_money'", TextView.class);
    target.fx_can_withdrawal_money = Utils.findRequiredViewAsType(source, R.id.fx_can_withdrawal_money, "field 'fx_can_withdrawal_money'", TextView.class);
    target.ivWxType = Utils.findRequiredViewAsType(source, R.id.iv_wx_type, "field 'ivWxType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_settle_price, "field 'llMySettlePrice' and method 'onViewClicked'");
    target.llMySettlePrice = Utils.castView(view, R.id.ll_my_settle_price, "field 'llMySettlePrice'", LinearLayout.class);
    llMySettlePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg_launch, "field 'llBgLaunch' and method 'onViewClicked'");
    target.llBgLaunch = Utils.castView(view, R.id.ll_bg_launch, "field 'llBgLaunch'", LinearLayout.class);
    llBgLaunchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feekback, "field 'llFeekback' and method 'onViewClicked'");
    target.llFeekback = Utils.castView(view, R.id.ll_feekback, "field 'llFeekback'", LinearLayout.class);
    llFeekbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_link, "field 'll_about_link' and method 'onViewClicked'");
    target.ll_about_link = Utils.castView(view, R.id.ll_about_link, "field 'll_about_link'", LinearLayout.class);
    llAboutLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_outLogin, "field 'llOutLogin' and method 'onViewClicked'");
    target.llOutLogin = Utils.castView(view, R.id.ll_outLogin, "field 'llOutLogin'", LinearLayout.class);
    llOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_extension_code, "field 'll_extension_code' and method 'onViewClicked'");
    target.ll_extension_code = Utils.castView(view, R.id.ll_extension_code, "field 'll_extension_code'", LinearLayout.class);
    llExtensionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'll_server' and method 'onViewClicked'");
    target.ll_server = Utils.castView(view, R.id.ll_server, "field 'll_server'", LinearLayout.class);
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, matching the fragment, which declares no field for the
    // header.
    view = Utils.findRequiredView(source, R.id.ll_header, "method 'onViewClicked'");
    llHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once, while the fragment's view is being torn down.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here. MineFragment nulls its Unbinder after the first call, so it never
    // makes that second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null. The fragment checks tvName for null to detect this
    // state.
    target.tvName = null;
    target.tvMobile = null;
    target.tv_my_wallet = null;
    target.can_withdrawal_money = null;
    target.fx_can_withdrawal_money = null;
    target.ivWxType = null;
    target.llMySettlePrice = null;
    target.switchview = null;
    target.llBgLaunch = null;
    target.llFeekback = null;
    target.llAboutUs = null;
    target.llSetting = null;
    target.ll_about_link = null;
    target.llOutLogin = null;
    target.tvVersion = null;
    target.ll_extension_code = null;
    target.ll_server = null;

    // Detaching the listeners stops the removed views from holding a reference back to the
    // fragment.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvMobileView.setOnClickListener(null);
    tvMobileView = null;
    tvMyWalletView.setOnClickListener(null);
    tvMyWalletView = null;
    llMySettlePriceView.setOnClickListener(null);
    llMySettlePriceView = null;
    llBgLaunchView.setOnClickListener(null);
    llBgLaunchView = null;
    llFeekbackView.setOnClickListener(null);
    llFeekbackView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llAboutLinkView.setOnClickListener(null);
    llAboutLinkView = null;
    llOutLoginView.setOnClickListener(null);
    llOutLoginView = null;
    llExtensionCodeView.setOnClickListener(null);
    llExtensionCodeView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
  }
}
