/*
 * Lets an agent view and edit the share rates of the subordinate agent whose id arrives as the
 * "agent_id" intent extra. Setup starts two independent requests through the home-page model. The
 * first returns the current agent's own rates, which go into the name labels as reference values.
 * The second returns the subordinate's rates, which fill the edit fields. Both responses are lists
 * of entries keyed by rule type and are dispatched by a switch. The commit button reads the edit
 * fields back into a fixed list of fifteen rule-typed entries and posts it for the same agent id,
 * but only after the subordinateRatesLoaded flag shows the second load succeeded.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.RateNewBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.CashierInputFilterThree;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Most rule types pair a label TextView, filled from the agent's own rates, with an EditText
 * holding the subordinate's rate. All views are bound from activity_settlement_rules by the
 * companion binding class.
 */
public class SettlementRulesActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_debit_card_name)
    TextView tvDebitCardName;
    @BindView(R.id.edit_debit_card_value)
    EditText editDebitCardValue;
    @BindView(R.id.tv_quickpass_debit_name)
    TextView tvQuickpassDebitName;
    @BindView(R.id.edit_quickpass_debit_value)
    EditText editQuickpassDebitValue;
    @BindView(R.id.tv_debit_card_cap_name)
    TextView tvDebitCardCapName;
    @BindView(R.id.edit_debit_card_cap_value)
    EditText editDebitCardCapValue;
    @BindView(R.id.tv_credit_card_name)
    TextView tvCreditCardName;
    @BindView(R.id.edit_credit_card_value)
    EditText editCreditCardValue;
    @BindView(R.id.tv_quickpass_credit_name)
    TextView tvQuickpassCreditName;
    @BindView(R.id.edit_quickpass_credit_value)
    EditText editQuickpassCreditValue;
    @BindView(R.id.tv_wechat_alipay_name)
    TextView tvWechatAlipayName;
    @BindView(R.id.edit_wechat_alipay_value)
    EditText editWechatAlipayValue;
    @BindView(R.id.tv_wechat_alipay_d0_name)
    TextView tvWechatAlipayD0Name;
    @BindView(R.id.edit_wechat_alipay_d0_value)
    EditText editWechatAlipayD0Value;
    @BindView(R.id.tv_waiver_name)
    TextView tvWaiverName;
    @BindView(R.id.edit_waiver_value)
    EditText editWaiverValue;
    @BindView(R.id.tv_huabei_name)
    TextView tvHuabeiName;
    @BindView(R.id.edit_huabei_value)
    EditText editHuabeiValue;
    @BindView(R.id.tv_small_money)
    TextView tv_small_money;
    @BindView(R.id.edit_small_money)
    EditText edit_small_money;
    @BindView(R.id.tv_unit_money)
    TextView tv_unit_money;
    @BindView(R.id.edit_unit_money)
    EditText edit_unit_money;
    @BindView(R.id.tv_firm_money)
    TextView tv_firm_money;
    @BindView(R.id.edit_firm_money)
    EditText edit_firm_money;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edit_ydzf_value)
    EditText edit_ydzf_value;
    @BindView(R.id.edit_ydzf_fee_value)
    EditText edit_ydzf_fee_value;
    @BindView(R.id.ll_huabei_name)
    LinearLayout ll_huabei_name;
    @BindView(R.id.ll_ydzf_name)
    LinearLayout ll_ydzf_name;
    @BindView(R.id.ll_ydzf_fee_name)
    LinearLayout ll_ydzf_fee_name;
    @BindView(R.id.tv_ydzf_name)
    TextView tv_ydzf_name;
    @BindView(R.id.tv_ydzf_fee_name)
    TextView tv_ydzf_fee_name;
    @BindView(R.id.tv_kjdj_name)
    TextView tv_kjdj_name;
    @BindView(R.id.edit_kjdj_name)
    EditText edit_kjdj_name;
    @BindView(R.id.tv_kjgj_name)
    TextView tv_kjgj_name;
    @BindView(R.id.edit_kjgj_name)
    EditText edit_kjgj_name;
    @BindView(R.id.tv_kjmd_name)
    TextView tv_kjmd_name;
    @BindView(R.id.edit_kjmd_name)
    EditText edit_kjmd_name;


    /**
     * Read once from the intent and passed to both the load and the save request.
     * Intent.getStringExtra gives null when the extra is absent, and the field then stays null for
     * both requests.
     */
    private String agent_id;
    private IHomePageModel homePageModel;
    /**
     * Starts false and is set true only in the subordinate load's success callback; no code here
     * sets it back to false. While it is false, a commit is refused and a reload is started
     * instead.
     */
    private boolean subordinateRatesLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_rules);
        // Binding has to happen after setContentView, so the ids can be found, and before
        // initView, which touches the bound views; otherwise every view field here is still null.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        agent_id = getIntent().getStringExtra("agent_id");
        homePageModel = new HomePageModelImpl();
        // Neither request waits for the other. The first callback writes only label TextViews and
        // the second only EditTexts, so the outcome does not depend on which answer comes back
        // first.
        requestShareMoneyRateNewMy();
        requestShareMoneyRateNew();

        // The hint is a range whose lower end is the stored rate, e.g. a stored "0.38" gives the
        // hint "0.38～0.6". It is set before either request answers.
        String  rate= SPManager.getInstance().getRate();
        editHuabeiValue.setHint(rate+"～0.6");
        // One filter array instance is shared by the eleven fields below. The fields for rule
        // types 14–18 and 20 (the 返现 and 刷脸 rows) get no filter here, so their typed text is not
        // limited by it.
        InputFilter[] filters={new CashierInputFilterThree()};

        editWaiverValue.setFilters(filters);
        editWechatAlipayValue.setFilters(filters);
        editQuickpassDebitValue.setFilters(filters);
        editQuickpassCreditValue.setFilters(filters);
        editDebitCardValue.setFilters(filters);
        editDebitCardCapValue.setFilters(filters);
        editCreditCardValue.setFilters(filters);
        editWechatAlipayD0Value.setFilters(filters);
        editHuabeiValue.setFilters(filters);
        edit_ydzf_value.setFilters(filters);
        edit_ydzf_fee_value.setFilters(filters);


    }

    // 我的分润详情
    public void requestShareMoneyRateNewMy() {
        // Own rates only change label text; if this request fails, the labels keep whatever text
        // the layout gives them.
        homePageModel.requestShareMoneyRateNewMy(new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data) {

                setRateNewMy(data);

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    // 获取下级分润详情
    public void requestShareMoneyRateNew() {

        // On failure the edit fields keep their layout text, and a later commit is refused until
        // the rates have loaded.
        homePageModel.requestShareMoneyRateNew(agent_id, new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data) {

                // The fields are filled before the flag is raised. A reload started from the
                // commit path also lands here, so on success it overwrites anything the user typed
                // while the first load was missing.
                SettlementRulesActivity.this.setRateNew(data);
                subordinateRatesLoaded = true;
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }


    /**
     * Each entry's rule type selects one label, whose text becomes a fixed caption with the own
     * rate inserted. Example: rule_type 5 with rate "0.38" sets the debit label to 标准费率(参考0.38).
     * Types with no case, such as 9–12 or 19, fall to default and change nothing. If a type
     * appears twice, the later entry's text wins.
     */
    public void setRateNewMy(RateNewBean rateNewBean) {

        for (RateNewBean.DataBean dataBean : rateNewBean.getData()) {

            switch (dataBean.getRule_type()) {

                case 1:
                    tvWaiverName.setText("免手续费(参考" + dataBean.getRate() + ")");
                    break;

                case 5:
                    tvDebitCardName.setText("标准费率(参考" + dataBean.getRate() + ")");
                    break;

                case 6:
                    tvDebitCardCapName.setText("标准费率封顶(参考" + dataBean.getRate() + ")");

                    break;

                case 7:
                    tvCreditCardName.setText("标准费率(参考" + dataBean.getRate() + ")");

                    break;

                case 3:
                    tvQuickpassDebitName.setText("优惠费率(参考" + dataBean.getRate() + ")");

                    break;

                case 4:
                    tvQuickpassCreditName.setText("优惠费率(参考" + dataBean.getRate() + ")");

                    break;

                case 13:
                    tvHuabeiName.setText("微信/支付宝(参考" + dataBean.getRate() + ")");

                    break;

                case 8:
                    tvWechatAlipayD0Name.setText("D0费用(参考" + dataBean.getRate() + ")");

                    break;

                case 2:
                    tvWechatAlipayName.setText("标准费率(参考" + dataBean.getRate() + ")");

                    break;

                case 14:
                    tv_small_money.setText("小微返现(参考" + dataBean.getRate() + ")");
                    break;

                case 15:
                    tv_unit_money.setText("个体返现(参考" + dataBean.getRate() + ")");

                    break;

                case 16:
                    tv_firm_money.setText("企业返现(参考" + dataBean.getRate() + ")");

                    break;

                // For types 17, 18 and 20 the label shows a range instead of a reference: the own
                // rate is the lower end and the upper end is fixed in the text, e.g. rate "0.38"
                // gives 刷脸低价版(0.38~0.55).
                case 17:
                    tv_kjdj_name.setText("刷脸低价版(" + dataBean.getRate() + "~0.55)");

                    break;

                case 18:
                    tv_kjgj_name.setText("刷脸高价版(" + dataBean.getRate() + "~0.60)");

                    break;

                case 20:
                    tv_kjmd_name.setText("刷脸秒到费(" + dataBean.getRate() + "~2.00)");

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Handles the same fifteen rule types as setRateNewMy but targets the edit fields, and ignores
     * other types in the same way. After each setText, the cursor goes to the end of the text so
     * that typing appends to the loaded value; a repeated type leaves the later rate in the field.
     */
    public void setRateNew(RateNewBean rateNewBean) {
        for (RateNewBean.DataBean dataBean : rateNewBean.getData()) {
            switch (dataBean.getRule_type()) {
                case 1:
                    editWaiverValue.setText(dataBean.getRate());
                    editWaiverValue.setSelection(dataBean.getRate().length());

                    break;

                case 5:
                    editDebitCardValue.setText(dataBean.getRate());
                    editDebitCardValue.setSelection(dataBean.getRate().length());

                    break;

                case 6:
                    editDebitCardCapValue.setText(dataBean.getRate());
                    editDebitCardCapValue.setSelection(dataBean.getRate().length());

                    break;

                case 7:
                    editCreditCardValue.setText(dataBean.getRate());
                    editCreditCardValue.setSelection(dataBean.getRate().length());

                    break;

                case 3:
                    editQuickpassDebitValue.setText(dataBean.getRate());
                    editQuickpassDebitValue.setSelection(dataBean.getRate().length());

                    break;

                case 4:
                    editQuickpassCreditValue.setText(dataBean.getRate());
                    editQuickpassCreditValue.setSelection(dataBean.getRate().length());

                    break;

                case 13:
                    editHuabeiValue.setText(dataBean.getRate());
                    editHuabeiValue.setSelection(dataBean.getRate().length());
                    break;

                case 8:
                    editWechatAlipayD0Value.setText(dataBean.getRate());
                    editWechatAlipayD0Value.setSelection(dataBean.getRate().length());
                    break;

                case 2:
                    editWechatAlipayValue.setText(dataBean.getRate());
                    editWechatAlipayValue.setSelection(dataBean.getRate().length());
                    break;

                case 14:
                    edit_small_money.setText(dataBean.getRate());
                    edit_small_money.setSelection(dataBean.getRate().length());
                    break;

                case 15:
                    edit_unit_money.setText(dataBean.getRate());
                    edit_unit_money.setSelection(dataBean.getRate().length());

                    break;


                case 16:
                    edit_firm_money.setText(dataBean.getRate());
                    edit_firm_money.setSelection(dataBean.getRate().length());
                    break;

                case 17:
                    edit_kjdj_name.setText(dataBean.getRate());
                    edit_kjdj_name.setSelection(dataBean.getRate().length());

                    break;

                case 18:
                    edit_kjgj_name.setText(dataBean.getRate());
                    edit_kjgj_name.setSelection(dataBean.getRate().length());
                    break;


                case 20:
                    edit_kjmd_name.setText(dataBean.getRate());
                    edit_kjmd_name.setSelection(dataBean.getRate().length());
                    break;

                default:
                    break;

            }
        }
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        setShareMoneyRateNew();
    }

    //设置下级分润详情
    public void setShareMoneyRateNew() {
        // Blocks a submit that would send layout defaults in place of the subordinate's real
        // rates. The reload started here sets the flag only on success, and the user has to tap
        // commit again afterwards.
        if (!subordinateRatesLoaded) {
            ToastUtil.showShort("下级费率未加载成功，请稍后重试");
            requestShareMoneyRateNew();
            return;
        }
        // 循环序号 1~8 即规则类型，9~15 依次映射为规则类型 13~18、20
        List<RateNewBean.DataBean> rateList = new ArrayList<>();

        // One entry is added per index, so the list always holds fifteen entries in index order.
        // Example: i = 11 first gets rule_type 11, then the switch overwrites it with 15 and reads
        // edit_unit_money. With i limited to 1–15, the default branch never runs.
        for (int i = 1; i < 16; i++) {
            RateNewBean.DataBean dataBean = new RateNewBean.DataBean();
            dataBean.setRule_type(i);

            switch (i) {

                case 1:
                    // Each rate is the field's raw text. No format or range check happens here
                    // beyond what the input filter, where one is set, allowed while typing.
                    dataBean.setRate(editWaiverValue.getText().toString());
                    break;
                case 2:
                    dataBean.setRate(editWechatAlipayValue.getText().toString());
                    break;
                case 3:
                    dataBean.setRate(editQuickpassDebitValue.getText().toString());
                    break;
                case 4:
                    dataBean.setRate(editQuickpassCreditValue.getText().toString());
                    break;
                case 5:
                    dataBean.setRate(editDebitCardValue.getText().toString());
                    break;
                case 6:
                    dataBean.setRate(editDebitCardCapValue.getText().toString());
                    break;
                case 7:
                    dataBean.setRate(editCreditCardValue.getText().toString());
                    break;
                case 8:
                    dataBean.setRate(editWechatAlipayD0Value.getText().toString());
                    break;
                case 9:
                    dataBean.setRule_type(13);
                    dataBean.setRate(editHuabeiValue.getText().toString());
                    break;
                case 10:
                    dataBean.setRule_type(14);
                    dataBean.setRate(edit_small_money.getText().toString());
                    break;
                case 11:
                    dataBean.setRule_type(15);
                    dataBean.setRate(edit_unit_money.getText().toString());
                    break;
                case 12:
                    dataBean.setRule_type(16);
                    dataBean.setRate(edit_firm_money.getText().toString());
                    break;

                case 13:
                    dataBean.setRule_type(17);
                    dataBean.setRate(edit_kjdj_name.getText().toString());
                    break;

                case 14:
                    dataBean.setRule_type(18);
                    dataBean.setRate(edit_kjgj_name.getText().toString());
                    break;

                case 15:
                    dataBean.setRule_type(20);
                    dataBean.setRate(edit_kjmd_name.getText().toString());
                    break;


                default:
                    break;
            }
            rateList.add(dataBean);
        }

        // The progress dialog opens before the request is sent. On success the server's message is
        // shown and the screen closes, returning to the caller.
        ViewLoading.showProgress(mActivity, "提交中......");
        homePageModel.requestSetShareMoneyRateNew(agent_id, rateList, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {

                ToastUtil.showShort(bean.getMsg());
                finish();

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });

    }


}
