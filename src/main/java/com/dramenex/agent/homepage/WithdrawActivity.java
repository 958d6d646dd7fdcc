/*
 * Shows two withdrawable balances, submits a withdrawal from the chosen one, and lists past
 * withdrawals page by page under a status filter. Balances appear first from the cached user-info
 * JSON and then from requestMine, whose result is cached again. setBalances converts both to yuan
 * for the labels and for commit's limit check. commit validates the typed amount and posts it to
 * the Fx request when rbFxMoney is checked, else to the plain one. On success it clears the input,
 * reloads the balances and restarts the list. The status picker and pull-to-refresh also restart
 * the list through refreshData, while load-more appends the next page.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.bean.WithdrawListBean;
import com.dramenex.agent.homepage.adapter.WithdrawListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.mine.UserAgreementActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提现：从分润余额或返现余额提现，下方为提现记录（可按状态筛选）
 */
public class WithdrawActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private RadioButton rbMoney;
    private RadioButton rbFxMoney;
    private EditText editMoney;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNoData;

    private IHomePageModel homePageModel;
    private WithdrawListAdapter listAdapter;
    /**
     * Shared with the adapter: requestData appends to it and refreshData clears it.
     */
    private List<WithdrawListBean.DataBean.ItemListBean> beanList = new ArrayList<>();
    /**
     * 1-based page of the record list; refreshData resets it and onLoadMore raises it.
     */
    private int page = 1;
    /**
     * The status filter: the labels of WithdrawListAdapter and, at the same index, the codes sent
     * ("" = all).
     */
    private static final List<String> STATUS_NAMES = Arrays.asList("全部状态", "服务商已申请", "财务已初审", "财务转账中", "服务商已撤销", "财务已拒绝", "成功");
    /**
     * Picker index i sends STATUS_CODES[i]; for example index 6 sends "9" and index 0 sends "" for
     * all. Both lists must keep the same length and order.
     */
    private static final String[] STATUS_CODES = {"", "0", "1", "2", "3", "4", "9"};
    /**
     * Empty at start, so the first load asks for every status.
     */
    private String status = "";
    private TextView tvStatusFilter;
    /**
     * Both balances in yuan, from the last user info (the server keeps cents).
     */
    private double money;
    private double fxMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("提现");
        rbMoney = findViewById(R.id.rb_money);
        rbFxMoney = findViewById(R.id.rb_fx_money);
        editMoney = findViewById(R.id.edit_money);
        llNoData = findViewById(R.id.ll_no_data);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        listAdapter = new WithdrawListAdapter(beanList);
        recyclerView.setAdapter(listAdapter);
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
        tvStatusFilter = findViewById(R.id.tv_status_filter);
        tvStatusFilter.setOnClickListener(v -> showStatusPicker());
        findViewById(R.id.tv_protocol).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, UserAgreementActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        });
        homePageModel = new HomePageModelImpl();
        // The cached user info shows at once; requestUserInfo then replaces it with fresh balances.
        String json = SPManager.getInstance().getUserInfoJson();
        if (!TextUtils.isEmpty(json)) {
            setBalances(new Gson().fromJson(json, UserInfoBean.class));
        }
        requestUserInfo();
        requestData();
    }

    private void setBalances(UserInfoBean bean) {
        // Both values arrive as cent strings: "12345" becomes 123.45. A missing or non-numeric
        // value throws here.
        money = Double.parseDouble(bean.getData().getCan_withdrawal_money()) / 100;
        fxMoney = Double.parseDouble(bean.getData().getFx_can_withdrawal_money()) / 100;
        rbMoney.setText("分润余额：¥" + NumberFormatUtils.formatTwoDecimal(money));
        rbFxMoney.setText("返现余额：¥" + NumberFormatUtils.formatTwoDecimal(fxMoney));
    }

    public void requestUserInfo() {
        new MineModelImpl().requestMine(new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean bean) {
                if (isDestroy()) {
                    return;
                }
                // Caches the fresh info so the next open shows these balances before its own
                // request returns.
                SPManager.getInstance().saveUserInfoJson(new Gson().toJson(bean));
                setBalances(bean);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * Checks the amount against the chosen balance, then posts it as typed (yuan).
     */
    private void commit() {
        String input = editMoney.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }
        // Yuan with at most two decimals, e.g. "12" or "12.5".
        if (!input.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(input) <= 0) {
            ToastUtil.showShort("请输入正确的提现金额");
            return;
        }
        boolean fx = rbFxMoney.isChecked();
        // Compared with the checked button's balance in yuan: with fxMoney 100.50, "100.5" passes
        // and "100.51" is refused.
        if (Double.parseDouble(input) > (fx ? fxMoney : money)) {
            ToastUtil.showShort("提现金额不能大于可提现余额");
            return;
        }
        ViewLoading.showProgress(mActivity, "提交中......");
        DataCallBack<BaseResponseBean> callBack = new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort(bean.getMsg());
                // Clears the input and reloads both balances and the list, so the lower balance
                // and the new record show.
                editMoney.setText("");
                requestUserInfo();
                refreshData();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        if (fx) {
            homePageModel.requestAgentWithdrawalAddFx(input, callBack);
        } else {
            homePageModel.requestAgentWithdrawalAdd(input, callBack);
        }
    }

    private void showStatusPicker() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            // options1 is the row index in STATUS_NAMES, and the same index picks the code.
            status = STATUS_CODES[options1];
            tvStatusFilter.setText(STATUS_NAMES.get(options1) + " ▼");
            refreshData();
        }).isDialog(true).build();
        picker.setPicker(STATUS_NAMES);
        picker.show();
    }

    /**
     * Withdrawal records of the chosen status, 50 a page.
     */
    public void requestData() {
        homePageModel.requestAgentWithdrawalList(page, status, new DataCallBack<WithdrawListBean>() {
            @Override
            public void onSuccessful(WithdrawListBean data) {
                if (isDestroy()) {
                    return;
                }
                List<WithdrawListBean.DataBean.ItemListBean> items = data.getData().getItemList();
                // An empty page 1 ends the refresh and shows the no-data view; an empty later page
                // marks the footer as complete.
                if (items != null && items.size() > 0) {
                    beanList.addAll(items);
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else if (page != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                llNoData.setVisibility(beanList.size() > 0 ? View.GONE : View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void refreshData() {
        // Resets paging and clears the list before requesting, so page 1 replaces the old rows
        // rather than joining them.
        page = 1;
        beanList.clear();
        listAdapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
        // Caps the footer at 30000 ms; onFailed does nothing, so this timeout ends the spinner
        // when a request fails.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
        // Same 30000 ms cap for the header.
        refreshLayout.finishRefresh(30000);
    }
}
