/*
 * Connects SettlementRulesActivity's annotated fields to their views and wires the commit click,
 * in the form ButterKnife generates for a bound class. The constructor looks up each field's id in
 * a source view and casts the view to the field's type; a missing id or a wrong type fails at once
 * with an exception that quotes the field's description string. The commit view also receives a
 * debounced click listener that calls onViewClicked. unbind reverses this work: it nulls every
 * field, removes the listener and can succeed only once per binding.
 */
package com.dramenex.agent.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * Holds the activity from construction until unbind. A null target marks the binding as already
 * cleared.
 */
public class SettlementRulesActivity_ViewBinding implements Unbinder {
  private SettlementRulesActivity target;

  /**
   * Kept apart from target.tvCommit so that unbind can still reach the view and remove its
   * listener after that field has been nulled.
   */
  private View tvCommitView;

  /**
   * For an activity, the search root is the window's decor view. That is why binding runs after
   * setContentView, when the layout's ids are present under that view.
   */
  public SettlementRulesActivity_ViewBinding(SettlementRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: the id has to exist under source and have a compatible type. The
   * quoted string is used only in the error message when a lookup fails.
   */
  public SettlementRulesActivity_ViewBinding(final SettlementRulesActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.tvDebitCardName = Utils.findRequiredViewAsType(source, R.id.tv_debit_card_name, "field 'tvDebitCardName'", TextView.class);
    target.editDebitCardValue = Utils.findRequiredViewAsType(source, R.id.edit_debit_card_value, "field 'editDebitCardValue'", EditText.class);
    target.tvQuickpassDebitName = Utils.findRequiredViewAsType(source, R.id.tv_quickpass_debit_name, "field 'tvQuickpassDebitName'", TextView.class);
    target.editQuickpassDebitValue = Utils.findRequiredViewAsType(source, R.id.edit_quickpass_debit_value, "field 'editQuickpassDebitValue'", EditText.class);
    target.tvDebitCardCapName = Utils.findRequiredViewAsType(source, R.id.tv_debit_card_cap_name, "field 'tvDebitCardCapName'", TextView.class);
    target.editDebitCardCapValue = Utils.findRequiredViewAsType(source, R.id.edit_debit_card_cap_value, "field 'editDebitCardCapValue'", EditText.class);
    target.tvCreditCardName = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_name, "field 'tvCreditCardName'", TextView.class);
    target.editCreditCardValue = Utils.findRequiredViewAsType(source, R.id.edit_credit_card_value, "field 'editCreditCardValue'", EditText.class);
    target.tvQuickpassCreditName = Utils.findRequiredViewAsType(source, R.id.tv_quickpass_credit_name, "field 'tvQuickpassCreditName'", TextView.class);
    target.editQuickpassCreditValue = Utils.findRequiredViewAsType(source, R.id.edit_quickpass_credit_value, "field 'editQuickpassCreditValue'", EditText.class);
    target.tvWechatAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_alipay_name, "field 'tvWechatAlipayName'", TextView.class);
    target.editWechatAlipayValue = Utils.findRequiredViewAsType(source, R.id.edit_wechat_alipay_value, "field 'editWechatAlipayValue'", EditText.class);
    target.tvWechatAlipayD0Name = Utils.findRequiredViewAsType(source, R.id.tv_wechat_alipay_d0_name, "field 'tvWechatAlipayD0Name'", TextView.class);
    target.editWechatAlipayD0Value = Utils.findRequiredViewAsType(source, R.id.edit_wechat_alipay_d0_value, "field 'editWechatAlipayD0Value'", EditText.class);
    target.tvWaiverName = Utils.findRequiredViewAsType(source, R.id.tv_waiver_name, "field 'tvWaiverName'", TextView.class);
    target.editWaiverValue = Utils.findRequiredViewAsType(source, R.id.edit_waiver_value, "field 'editWaiverValue'", EditText.class);
    target.tvHuabeiName = Utils.findRequiredViewAsType(source, R.id.tv_huabei_name, "field 'tvHuabeiName'", TextView.class);
    target.editHuabeiValue = Utils.findRequiredViewAsType(source, R.id.edit_huabei_value, "field 'editHuabeiValue'", EditText.class);
    target.tv_small_money = Utils.findRequiredViewAsType(source, R.id.tv_small_money, "field 'tv_small_money'", TextView.class);
    target.edit_small_money = Utils.findRequiredViewAsType(source, R.id.edit_small_money, "field 'edit_small_money'", EditText.class);
    target.tv_unit_money = Utils.findRequiredViewAsType(source, R.id.tv_unit_money, "field 'tv_unit_money'", TextView.class);
    target.edit_unit_money = Utils.findRequiredViewAsType(source, R.id.edit_unit_money, "field 'edit_unit_money'", EditText.class);
    target.tv_firm_money = Utils.findRequiredViewAsType(source, R.id.tv_firm_money, "field 'tv_firm_money'", TextView.class);
    target.edit_firm_money = Utils.findRequiredViewAsType(source, R.id.edit_firm_money, "field 'edit_firm_money'", EditText.class);
    // The commit view is looked up once, untyped, so that the same view serves the typed field,
    // the click listener and tvCommitView. Its description names both the field and the method for
    // the error text.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call. The
    // anonymous listener captures target, so it keeps a reference to the activity while it is
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edit_ydzf_value = Utils.findRequiredViewAsType(source, R.id.edit_ydzf_value, "field 'edit_ydzf_value'", EditText.class);
    target.edit_ydzf_fee_value = Utils.findRequiredViewAsType(source, R.id.edit_ydzf_fee_value, "field 'edit_ydzf_fee_value'", EditText.class);
    target.ll_huabei_name = Utils.findRequiredViewAsType(source, R.id.ll_huabei_name, "field 'll_huabei_name'", LinearLayout.class);
    target.ll_ydzf_name = Utils.findRequiredViewAsType(source, R.id.ll_ydzf_name, "field 'll_ydzf_name'", LinearLayout.class);
    target.ll_ydzf_fee_name = Utils.findRequiredViewAsType(source, R.id.ll_ydzf_fee_name, "field 'll_ydzf_fee_name'", LinearLayout.class);
    target.tv_ydzf_name = Utils.findRequiredViewAsType(source, R.id.tv_ydzf_name, "field 'tv_ydzf_name'", TextView.class);
    target.tv_ydzf_fee_name = Utils.findRequiredViewAsType(source, R.id.tv_ydzf_fee_name, "field 'tv_ydzf_fee_name'", TextView.class);
    target.tv_kjdj_name = Utils.findRequiredViewAsType(source, R.id.tv_kjdj_name, "field 'tv_kjdj_name'", TextView.class);
    target.edit_kjdj_name = Utils.findRequiredViewAsType(source, R.id.edit_kjdj_name, "field 'edit_kjdj_name'", EditText.class);
    target.tv_kjgj_name = Utils.findRequiredViewAsType(source, R.id.tv_kjgj_name, "field 'tv_kjgj_name'", TextView.class);
    target.edit_kjgj_name = Utils.findRequiredViewAsType(source, R.id.edit_kjgj_name, "field 'edit_kjgj_name'", EditText.class);
    target.tv_kjmd_name = Utils.findRequiredViewAsType(source, R.id.tv_kjmd_name, "field 'tv_kjmd_name'", TextView.class);
    target.edit_kjmd_name = Utils.findRequiredViewAsType(source, R.id.edit_kjmd_name, "field 'edit_kjmd_name'", EditText.class);
  }

  @Override
  public void unbind() {
    SettlementRulesActivity target = this.target;
    // A second call fails here instead of running again. target is nulled before the fields are
    // cleared, so any later call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any access to these fields from the activity finds null. Views touched by
    // callbacks that arrive later would need a null check to avoid a NullPointerException.
    target.titleBar = null;
    target.tvDebitCardName = null;
    target.editDebitCardValue = null;
    target.tvQuickpassDebitName = null;
    target.editQuickpassDebitValue = null;
    target.tvDebitCardCapName = null;
    target.editDebitCardCapValue = null;
    target.tvCreditCardName = null;
    target.editCreditCardValue = null;
    target.tvQuickpassCreditName = null;
    target.editQuickpassCreditValue = null;
    target.tvWechatAlipayName = null;
    target.editWechatAlipayValue = null;
    target.tvWechatAlipayD0Name = null;
    target.editWechatAlipayD0Value = null;
    target.tvWaiverName = null;
    target.editWaiverValue = null;
    target.tvHuabeiName = null;
    target.editHuabeiValue = null;
    target.tv_small_money = null;
    target.edit_small_money = null;
    target.tv_unit_money = null;
    target.edit_unit_money = null;
    target.tv_firm_money = null;
    target.edit_firm_money = null;
    target.tvCommit = null;
    target.edit_ydzf_value = null;
    target.edit_ydzf_fee_value = null;
    target.ll_huabei_name = null;
    target.ll_ydzf_name = null;
    target.ll_ydzf_fee_name = null;
    target.tv_ydzf_name = null;
    target.tv_ydzf_fee_name = null;
    target.tv_kjdj_name = null;
    target.edit_kjdj_name = null;
    target.tv_kjgj_name = null;
    target.edit_kjgj_name = null;
    target.tv_kjmd_name = null;
    target.edit_kjmd_name = null;

    // Removing the listener stops the view from holding the listener and, through it, the captured
    // activity. The field is then nulled as well, so this binding keeps no view reference.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
