/*
 * Lets the user view and change one reward rate, rule type 19, for the agent whose id arrives as
 * the "agent_id" intent extra. On creation it starts two independent fetches. The user's own rate
 * list fills the reference label. The agent's list prefills the input box. Each keeps only
 * rule-type-19 entries. Commit sends a single rule-type-19 entry holding the typed text back for
 * the same agent. On success it shows the server message and closes the screen.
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

public class SpeakerAwardActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar title_bar;
    @BindView(R.id.tv_small_money)
    TextView tv_small_money;
    @BindView(R.id.edit_small_money)
    EditText edit_small_money;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    private IHomePageModel homePageModel;

    /**
     * Read from the intent in initView before either request runs, because the agent fetch and the
     * submit both pass it through; it is null when the extra is absent.
     */
    private String agent_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_award);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        agent_id = getIntent().getStringExtra("agent_id");
        homePageModel = new HomePageModelImpl();
        // The two fetches run independently and write to different views (label versus input box),
        // so they may complete in either order.
        requestShareMoneyRateNewMy();
        requestShareMoneyRateNew();
        // setFilters replaces any filters declared in the layout, so CashierInputFilterThree is
        // the only one applied to typed amounts.
        InputFilter[] filters = {new CashierInputFilterThree()};
        edit_small_money.setFilters(filters);
    }

    public void requestShareMoneyRateNewMy() {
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

    public void requestShareMoneyRateNew() {
        homePageModel.requestShareMoneyRateNew(agent_id, new DataCallBack<RateNewBean>() {
            @Override
            public void onSuccessful(RateNewBean data) {
                setRateNew(data);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // A failed agent-rate fetch disables commit, and nothing in this class enables it
                // again, so the screen can then only be left.
                tv_commit.setEnabled(false);
            }
        });
    }

    public void setRateNewMy(RateNewBean data) {
        List<RateNewBean.DataBean> dataBeanList = data.getData();
        // Every rule-type-19 entry overwrites the label, so the last one wins; e.g. entries [type
        // 14, type 19 rate "2.5"] give 返现金额(参考2.5元), and a list with no type 19 leaves the layout
        // text.
        for (RateNewBean.DataBean rateNewMyBean : dataBeanList) {
            if (rateNewMyBean.getRule_type() != 19) {
                continue;
            }

            tv_small_money.setText("返现金额(参考" + rateNewMyBean.getRate() + "元)");
        }
    }

    public void setRateNew(RateNewBean data) {
        List<RateNewBean.DataBean> dataBeanList = data.getData();
        for (RateNewBean.DataBean rateNewMyBean : dataBeanList) {
            if (rateNewMyBean.getRule_type() != 19) {
                continue;
            }

            // As with the label, the last rule-type-19 entry wins; the cursor is moved to the end
            // of the prefilled rate so typing appends to it.
            edit_small_money.setText(rateNewMyBean.getRate());
            edit_small_money.setSelection(rateNewMyBean.getRate().length());
        }
    }

    public void setShareMoneyRateNew() {
        List<RateNewBean.DataBean> list = new ArrayList<>();
        String adtype = "14";
        // "14" parses to 14, so i runs from 14 while i < 15: exactly one pass. Since i equals 14,
        // the rule type set just before is replaced by 19 and the rate is the edit box text,
        // giving [{rule_type 19, rate "<typed>"}].
        for (int i = Integer.parseInt(adtype); i < Integer.parseInt(adtype) + 1; i++) {
            RateNewBean.DataBean dataBean = new RateNewBean.DataBean();
            dataBean.setRule_type(i);
            if (i == Integer.parseInt(adtype)) {
                dataBean.setRule_type(19);
                dataBean.setRate(edit_small_money.getText().toString());
            }
            list.add(dataBean);
        }
        Log.e("dddddd=", new Gson().toJson(list));
        ViewLoading.showProgress(mActivity, "提交中......");
        // The progress shown above is followed by finish() on success; the failure callback does
        // nothing, leaving the user on this screen.
        homePageModel.requestSetShareMoneyRateNew(agent_id, list, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                ToastUtil.showShort(data.getMsg());
                finish();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        setShareMoneyRateNew();
    }
}
