/*
 * Shows the current user's settlement rates as read-only text. onCreate inflates the layout and
 * binds the views, then initView creates the home-page model and requests the rate list. On
 * success setRateNewMy fills one text view per known rule type; on failure nothing changes, so
 * each view keeps whatever text the layout gives it. The request is made only once, when the
 * activity is created.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.RateNewBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 我的结算价
 */
public class MySettlePriceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.edit_debit_card_value)
    TextView editDebitCardValue;
    @BindView(R.id.edit_quickpass_debit_value)
    TextView editQuickpassDebitValue;
    @BindView(R.id.edit_debit_card_cap_value)
    TextView editDebitCardCapValue;
    @BindView(R.id.edit_credit_card_value)
    TextView editCreditCardValue;
    @BindView(R.id.edit_quickpass_credit_value)
    TextView editQuickpassCreditValue;
    @BindView(R.id.edit_wechat_alipay_value)
    TextView editWechatAlipayValue;
    @BindView(R.id.edit_wechat_alipay_d0_value)
    TextView editWechatAlipayD0Value;
    @BindView(R.id.edit_waiver_value)
    TextView editWaiverValue;
    @BindView(R.id.edit_huabei_value)
    TextView editHuabeiValue;
    @BindView(R.id.tv_ydzf_name)
    TextView tv_ydzf_name;
    @BindView(R.id.edit_ydzf_value)
    EditText edit_ydzf_value;
    @BindView(R.id.ll_ydzf_name)
    LinearLayout ll_ydzf_name;

    @BindView(R.id.tv_ydzf_fee_name)
    TextView tv_ydzf_fee_name;
    @BindView(R.id.edit_ydzf_fee_value)
    EditText edit_ydzf_fee_value;
    @BindView(R.id.ll_ydzf_fee_name)
    LinearLayout ll_ydzf_fee_name;

    @BindView(R.id.edit_kjdj_value)
    TextView edit_kjdj_value;
    @BindView(R.id.edit_kjgj_value)
    TextView edit_kjgj_value;
    @BindView(R.id.edit_kjmd_value)
    TextView edit_kjmd_value;

    /**
     * Created in initView before the request is sent; requestShareMoneyRateNewMy dereferences it,
     * so calling that method before initView would throw a NullPointerException.
     */
    private IHomePageModel homePageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settle_price);
        // Binding has to come before initView, because the success callback writes into these
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        homePageModel = new HomePageModelImpl();
        requestShareMoneyRateNewMy();
    }

    public void requestShareMoneyRateNewMy(){
        // Only a successful response reaches setRateNewMy; the failure branch is empty, so a
        // failed call leaves the screen unchanged and shows no message.
        homePageModel.requestShareMoneyRateNewMy(new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data) {
                setRateNewMy(data);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Walks every entry in the response and lets its rule_type choose the view to fill. Types with
     * no case here, such as 9 to 12 or 19, are skipped. If two entries share a type, the later one
     * overwrites the earlier one. For example, an entry with rule_type 2 and rate 0.38 shows
     * "0.38%" in the WeChat/Alipay row.
     */
    public void setRateNewMy(RateNewBean bean){
        for (RateNewBean.DataBean dataBean : bean.getData()) {
            switch (dataBean.getRule_type()) {
                case 1:
                    // Type 1 has no label comment, but it fills the waiver row with a percentage,
                    // like the other percent types.
                    editWaiverValue.setText(dataBean.getRate() + "%");
                    break;
                case 2://微信支付宝
                    editWechatAlipayValue.setText(dataBean.getRate() + "%");
                    break;
                case 3://借记卡快捷
                    editQuickpassDebitValue.setText(dataBean.getRate() + "%");
                    break;
                case 4://信用卡快捷
                    editQuickpassCreditValue.setText(dataBean.getRate() + "%");
                    break;
                case 5://借记卡
                    editDebitCardValue.setText(dataBean.getRate() + "%");
                    break;
                case 6://借记卡封顶
                    // The debit-card cap is an amount, not a rate, so it gets the 元 suffix; a rate
                    // of 20 shows as "20元".
                    editDebitCardCapValue.setText(dataBean.getRate() + "元");
                    break;
                case 7://信用卡
                    editCreditCardValue.setText(dataBean.getRate() + "%");
                    break;
                case 8://微信支付宝D0
                    editWechatAlipayD0Value.setText(dataBean.getRate() + "%");
                    break;
                case 13://花呗费率
                    editHuabeiValue.setText(dataBean.getRate() + "%");
                    break;

                case 17:
                    edit_kjdj_value.setText(dataBean.getRate() + "%");
                    break;
                case 18:
                    edit_kjgj_value.setText(dataBean.getRate() + "%");
                    break;
                case 20://每笔费用
                    // Type 20 is a flat fee per transaction; a rate of 3 shows as "3元/笔".
                    edit_kjmd_value.setText(dataBean.getRate() + "元/笔");
                    break;
            }
        }
    }

}
