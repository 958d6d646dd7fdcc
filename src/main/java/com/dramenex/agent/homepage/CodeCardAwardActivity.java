/*
 * Edits an agent's reward and cash-back values for five rule types. On start it sends two requests
 * at once, and either reply may come first. The current user's rates only fill the reference text
 * in the labels, while the rates of the agent named by the intent's agent_id prefill the edit
 * boxes. Commit gathers the five boxes into rule-type and rate pairs and submits them for that
 * agent, closing the screen on success. If the agent's rates fail to load, commit is disabled.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.RateNewBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.CashierInputFilterThree;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码牌设置奖励
 */
public class CodeCardAwardActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_big_award_name)
    TextView tvBigAwardName;
    @BindView(R.id.tv_small_award_name)
    TextView tvSmallAwardName;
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
    @BindView(R.id.edit_big_award_value)
    EditText editBigAwardValue;
    @BindView(R.id.edit_small_award_value)
    EditText editSmallAwardValue;
    /**
     * Created in initView before either request; both requests call through it.
     */
    private IHomePageModel homePageModel;
    private String agent_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_card_award);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // agent_id and the model have to be set before the two requests below, which read them.
        agent_id = getIntent().getStringExtra("agent_id");
        homePageModel = new HomePageModelImpl();
        requestShareMoneyRateNewMy();
        requestShareMoneyRateNew();
        // One filter array is shared by the two award boxes; the three cash-back boxes get no
        // filter here.
        CashierInputFilterThree cashierInputFilterThree = new CashierInputFilterThree();
        InputFilter[] filters = {cashierInputFilterThree};
        editBigAwardValue.setFilters(filters);
        editSmallAwardValue.setFilters(filters);
    }

    /**
     * Failure is ignored, leaving the labels as the layout defines them.
     */
    public void requestShareMoneyRateNewMy(){
        homePageModel.requestShareMoneyRateNewMy(new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean bean) {
                setRateNewMy(bean);
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        });
    }

    public void requestShareMoneyRateNew(){
        homePageModel.requestShareMoneyRateNew(agent_id,new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean bean) {
                setRateNew(bean);
            }

            @Override
            public void onFailed(String errorCode, String msg) {
                // With the agent's values not loaded, commit is turned off, so the empty boxes
                // cannot be submitted.
                tvCommit.setEnabled(false);
            }
        });
    }

    /**
     * Each known rule type writes one label with the rate appended, e.g. rule 9 with rate 0.5
     * gives 大奖励(参考0.5); other types are skipped.
     */
    public void setRateNewMy(RateNewBean bean){

        for (RateNewBean.DataBean dataBean : bean.getData()){
            switch (dataBean.getRule_type()){
                case 9:
                    tvBigAwardName.setText("大奖励(参考" + dataBean.getRate() + ")");
                    break;
                case 10:
                    tvSmallAwardName.setText("小奖励(参考" + dataBean.getRate() + ")");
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
            }
        }
    }

    public void setRateNew(RateNewBean bean){

        // Uses the same rule-type mapping as setRateNewMy, but the rate goes into the edit box and
        // the cursor moves to the end of the text.
        for (RateNewBean.DataBean dataBean : bean.getData()){
            switch (dataBean.getRule_type()){
                case 9:
                    editBigAwardValue.setText(dataBean.getRate());
                    editBigAwardValue.setSelection(dataBean.getRate().length());
                    break;
                case 10:
                    editSmallAwardValue.setText(dataBean.getRate());
                    editSmallAwardValue.setSelection(dataBean.getRate().length());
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
            }
        }

    }

    /**
     * Reads the five boxes without validation, so an empty box is sent as an empty rate string.
     */
    public void setShareMoneyRateNew(){

        List<RateNewBean.DataBean> dataBeans = new ArrayList<>();

        // 下标 11-13 分别对应规则类型 14-16
        for (int i = 9;i < 14;i++){
            RateNewBean.DataBean dataBean = new RateNewBean.DataBean();
            // The loop index is the rule type for 9 and 10; for 11 to 13 it is overwritten, e.g. i
            // = 12 becomes rule 15 with the unit box's text, giving the list order 9, 10, 14, 15,
            // 16.
            dataBean.setRule_type(i);
            switch (i){
                case 9:
                    dataBean.setRate(editBigAwardValue.getText().toString());
                    break;
                case 10:
                    dataBean.setRate(editSmallAwardValue.getText().toString());
                    break;
                case 11:
                    dataBean.setRule_type(14);
                    dataBean.setRate(edit_small_money.getText().toString());
                    break;
                case 12:
                    dataBean.setRule_type(15);
                    dataBean.setRate(edit_unit_money.getText().toString());
                    break;
                case 13:
                    dataBean.setRule_type(16);
                    dataBean.setRate(edit_firm_money.getText().toString());
                    break;
            }
            dataBeans.add(dataBean);
        }


        // The JSON is only written to the log; the request is given the bean list itself.
        String ddd = new Gson().toJson(dataBeans);

        Log.e("dddddd=",ddd);

        ViewLoading.showProgress(mActivity,"提交中......");
        homePageModel.requestSetShareMoneyRateNew(agent_id,dataBeans, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                // On success the server's message is shown in a toast and the screen closes; a
                // failure does nothing.
                ToastUtil.showShort(bean.getMsg());
                finish();
            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        });
    }

    /**
     * The commit button's only action is to build and send the five rates.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        setShareMoneyRateNew();
    }
}
