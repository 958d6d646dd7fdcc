/*
 * Connects MySettlePriceActivity's annotated fields to views in its layout, and releases them
 * again in unbind. Each field is looked up by resource id under one root view, with the view's
 * class checked, and stored straight into the activity's package-visible field. The activity
 * declares no click handlers, so no listeners are attached. unbind nulls the stored target first,
 * which makes it usable only once.
 */
package com.dramenex.agent.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dramenex.agent.R;
import com.dramenex.agent.widget.AppTitleBar;

public class MySettlePriceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  private MySettlePriceActivity target;

  public MySettlePriceActivity_ViewBinding(MySettlePriceActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found.
    // The activity must therefore call setContentView before binding, as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below fails at bind time if the id is missing or the view has the wrong class. The
   * quoted text names the field in that error.
   */
  public MySettlePriceActivity_ViewBinding(MySettlePriceActivity target, View source) {
    this.target = target;

    // The title bar is bound here, but the activity's code never reads it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppTitleBar.class);
    target.editDebitCardValue = Utils.findRequiredViewAsType(source, R.id.edit_debit_card_value, "field 'editDebitCardValue'", TextView.class);
    target.editQuickpassDebitValue = Utils.findRequiredViewAsType(source, R.id.edit_quickpass_debit_value, "field 'editQuickpassDebitValue'", TextView.class);
    target.editDebitCardCapValue = Utils.findRequiredViewAsType(source, R.id.edit_debit_card_cap_value, "field 'editDebitCardCapValue'", TextView.class);
    target.editCreditCardValue = Utils.findRequiredViewAsType(source, R.id.edit_credit_card_value, "field 'editCreditCardValue'", TextView.class);
    target.editQuickpassCreditValue = Utils.findRequiredViewAsType(source, R.id.edit_quickpass_credit_value, "field 'editQuickpassCreditValue'", TextView.class);
    target.editWechatAlipayValue = Utils.findRequiredViewAsType(source, R.id.edit_wechat_alipay_value, "field 'editWechatAlipayValue'", TextView.class);
    target.editWechatAlipayD0Value = Utils.findRequiredViewAsType(source, R.id.edit_wechat_alipay_d0_value, "field 'editWechatAlipayD0Value'", TextView.class);
    target.editWaiverValue = Utils.findRequiredViewAsType(source, R.id.edit_waiver_value, "field 'editWaiverValue'", TextView.class);
    target.editHuabeiValue = Utils.findRequiredViewAsType(source, R.id.edit_huabei_value, "field 'editHuabeiValue'", TextView.class);
    target.tv_ydzf_name = Utils.findRequiredViewAsType(source, R.id.tv_ydzf_name, "field 'tv_ydzf_name'", TextView.class);
    // Bound as EditText, so the layout must declare that id as an EditText or a subclass, or the
    // typed lookup fails.
    target.edit_ydzf_value = Utils.findRequiredViewAsType(source, R.id.edit_ydzf_value, "field 'edit_ydzf_value'", EditText.class);
    target.ll_ydzf_name = Utils.findRequiredViewAsType(source, R.id.ll_ydzf_name, "field 'll_ydzf_name'", LinearLayout.class);
    target.tv_ydzf_fee_name = Utils.findRequiredViewAsType(source, R.id.tv_ydzf_fee_name, "field 'tv_ydzf_fee_name'", TextView.class);
    target.edit_ydzf_fee_value = Utils.findRequiredViewAsType(source, R.id.edit_ydzf_fee_value, "field 'edit_ydzf_fee_value'", EditText.class);
    target.ll_ydzf_fee_name = Utils.findRequiredViewAsType(source, R.id.ll_ydzf_fee_name, "field 'll_ydzf_fee_name'", LinearLayout.class);
    target.edit_kjdj_value = Utils.findRequiredViewAsType(source, R.id.edit_kjdj_value, "field 'edit_kjdj_value'", TextView.class);
    target.edit_kjgj_value = Utils.findRequiredViewAsType(source, R.id.edit_kjgj_value, "field 'edit_kjgj_value'", TextView.class);
    target.edit_kjmd_value = Utils.findRequiredViewAsType(source, R.id.edit_kjmd_value, "field 'edit_kjmd_value'", TextView.class);
  }

  @Override
  public void unbind() {
    MySettlePriceActivity target = this.target;
    // A second unbind call reaches this check and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a repeat call fails at the check above.
    this.target = null;

    // Nulling each field lets the activity stop holding references to its views after unbinding.
    target.titleBar = null;
    target.editDebitCardValue = null;
    target.editQuickpassDebitValue = null;
    target.editDebitCardCapValue = null;
    target.editCreditCardValue = null;
    target.editQuickpassCreditValue = null;
    target.editWechatAlipayValue = null;
    target.editWechatAlipayD0Value = null;
    target.editWaiverValue = null;
    target.editHuabeiValue = null;
    target.tv_ydzf_name = null;
    target.edit_ydzf_value = null;
    target.ll_ydzf_name = null;
    target.tv_ydzf_fee_name = null;
    target.edit_ydzf_fee_value = null;
    target.ll_ydzf_fee_name = null;
    target.edit_kjdj_value = null;
    target.edit_kjgj_value = null;
    target.edit_kjmd_value = null;
  }
}
