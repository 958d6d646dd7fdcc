/*
 * Shows income from one source at a time, trade shares or activation cashback: a header of sums
 * plus a paged list filtered by a start and end date. Choosing a source, pulling to refresh or
 * picking a date restarts the list at page 1, and load more appends the next page. Each sum and
 * list request takes a sequence number, and a reply is applied only while its number is still the
 * latest, so late answers for an earlier source or range are dropped. Amounts arrive in cents and
 * are shown divided by 100 with two decimals.
 */
package com.dramenex.agent.homepage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.IncomeListBean;
import com.dramenex.agent.bean.OrderFeeBean;
import com.dramenex.agent.homepage.adapter.ShareIncomeListNewAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Classic income (users not in the new mode of IncomeNewActivity, whose layout it shares): trade
 * shares and activation cashback as two separate lists, each with its own totals, by date range.
 */
public class IncomeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    private IHomePageModel homePageModel;
    private TextView tvListMoney, tvTodayMoney, tvYesterdayMoney, tvCurrentMonth, tvSelectMoney;
    private TextView tvShare, tvReturn, tvStartTime, tvEndTime;
    private View llNoData;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list of listAdapter. refreshData clears it and successful list replies append to it.
     */
    private final ArrayList<IncomeListBean.DataBean.ItemListBean> incomeList = new ArrayList<>();
    private ShareIncomeListNewAdapter listAdapter;
    /** true: trade shares, false: activation cashback. */
    private boolean share = true;
    /**
     * Kept in DateTimeUtil's format. selectTime compares them as strings, which orders dates
     * correctly only if that format puts the year first with fixed-width parts.
     */
    private String startTime, endTime;
    /**
     * Page numbers start at 1. onLoadMore raises the number before requesting, and a failed later
     * page lowers it again.
     */
    private int page = 1;
    /**
     * Count the sum and list requests issued; each callback captures the number current when it
     * was made.
     */
    private int sumSeq, listSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_new);
        homePageModel = new HomePageModelImpl();
        ((AppTitleBar) findViewById(R.id.title_bar)).setTitle("收益");
        tvListMoney = findViewById(R.id.tv_list_money);
        tvTodayMoney = findViewById(R.id.tv_today_money);
        tvYesterdayMoney = findViewById(R.id.tv_yesterday_money);
        tvCurrentMonth = findViewById(R.id.tv_current_month);
        tvSelectMoney = findViewById(R.id.tv_select_money);
        tvShare = findViewById(R.id.tv_relation_type2);
        tvReturn = findViewById(R.id.tv_relation_type3);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        llNoData = findViewById(R.id.ll_no_data);
        // No combined list and no source picker in this mode.
        findViewById(R.id.tv_relation_type1).setVisibility(View.GONE);
        findViewById(R.id.ll_source_income).setVisibility(View.GONE);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new ShareIncomeListNewAdapter(incomeList);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);

        // Both dates start as today, so the first list covers a single day.
        startTime = DateTimeUtil.format(new Date());
        endTime = startTime;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvStartTime.setOnClickListener(v -> selectTime(true));
        tvEndTime.setOnClickListener(v -> selectTime(false));
        tvShare.setOnClickListener(v -> selectSource(true));
        tvReturn.setOnClickListener(v -> selectSource(false));
        // Styles the tabs and sends the first sum and list requests.
        selectSource(true);
    }

    private void selectSource(boolean isShare) {
        share = isShare;
        styleTab(tvShare, isShare);
        styleTab(tvReturn, !isShare);
        // A source change reloads both the header and the list, since both depend on share.
        requestSum();
        refreshData();
    }

    private void styleTab(TextView tab, boolean active) {
        tab.setTextColor(getResources().getColor(active ? R.color.merchant_detail_value : R.color.merchant_detail_title));
        tab.setBackground(active ? getResources().getDrawable(R.drawable.bg_income_tab_active) : null);
        tab.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** All-time, today, yesterday and this month of the chosen source, in cents. */
    private void requestSum() {
        // If the user taps shares and then cashback, the requests carry 1 and 2. When reply 1
        // arrives last, its seq of 1 no longer equals sumSeq of 2, so it is ignored.
        final int seq = ++sumSeq;
        DataCallBack<OrderFeeBean> callBack = new DataCallBack<OrderFeeBean>() {
            @Override
            public void onSuccessful(OrderFeeBean data) {
                if (isDestroy() || seq != sumSeq || data.getData() == null) return;
                // For example, a total of 12345 cents is shown as 123.45.
                tvListMoney.setText(NumberFormatUtils.formatTwoDecimal(data.getData().getTotal() / 100.0));
                tvTodayMoney.setText(NumberFormatUtils.formatTwoDecimal(data.getData().getToday() / 100.0));
                tvYesterdayMoney.setText(NumberFormatUtils.formatTwoDecimal(data.getData().getYesterday() / 100.0));
                tvCurrentMonth.setText(NumberFormatUtils.formatTwoDecimal(data.getData().getMonth() / 100.0));
            }

            @Override
            public void onFailed(String code, String msg) {
                // Blanks the header so no sums from the other source remain on screen.
                if (isDestroy() || seq != sumSeq) return;
                tvListMoney.setText("");
                tvTodayMoney.setText("");
                tvYesterdayMoney.setText("");
                tvCurrentMonth.setText("");
            }
        };
        // The sum requests take no dates, so changing the range leaves the header as it is.
        if (share) {
            homePageModel.requestSharefliterSum(callBack);
        } else {
            homePageModel.requestReturnfliterSum(callBack);
        }
    }

    private void requestData() {
        final int seq = ++listSeq;
        DataCallBack<IncomeListBean> callBack = new DataCallBack<IncomeListBean>() {
            @Override
            public void onSuccessful(IncomeListBean data) {
                if (isDestroy() || seq != listSeq || data.getData() == null) return;
                // A non-empty page ends the running refresh or load more. An empty later page
                // marks the end of the data, and an empty first page simply ends the refresh.
                if (data.getData().getItemList() != null && !data.getData().getItemList().isEmpty()) {
                    incomeList.addAll(data.getData().getItemList());
                    if (page == 1) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
                } else if (page != 1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
                // The range total is a cents string, so "5000" is shown as 50.00. When a reply has
                // no total, the previous text stays.
                if (data.getData().getTotal() != null) {
                    tvSelectMoney.setText(NumberFormatUtils.formatTwoDecimal(Double.parseDouble(data.getData().getTotal().getMoney_count()) / 100));
                }
                // The empty view follows the whole accumulated list, not only the latest page.
                llNoData.setVisibility(incomeList.isEmpty() ? View.VISIBLE : View.GONE);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String msg) {
                if (isDestroy() || seq != listSeq) return;
                // Stepping page back means the next load more asks for the same page again.
                if (page > 1) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        };
        if (share) {
            // The share list takes an extra empty string argument; the cashback list takes none.
            homePageModel.requestOrderShareMoneyDetailList(page, "", startTime, endTime, callBack);
        } else {
            homePageModel.requestReturncashOrderDetailList(page, startTime, endTime, callBack);
        }
    }

    /** Start or end date; a start after the end pulls the end along, an end before the start is refused. */
    private void selectTime(boolean start) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(DateTimeUtil.parse(start ? startTime : endTime));
        new TimePickerBuilder(mActivity, (date, v) -> {
            String picked = DateTimeUtil.format(date);
            if (start) {
                startTime = picked;
                if (startTime.compareTo(endTime) > 0) endTime = startTime;
            } else if (picked.compareTo(startTime) < 0) {
                ToastUtil.showShort("结束时间必须大于等于开始时间");
                // A refused end date returns before anything is stored or reloaded.
                return;
            } else {
                endTime = picked;
            }
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            refreshData();
        }).setType(new boolean[]{true, true, true, false, false, false}).setDate(selected).isDialog(true).build().show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
        // Closes the footer after 30000 ms if no reply closes it first.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestSum();
        refreshData();
        // Closes the header after 30000 ms if no reply closes it first.
        refreshLayout.finishRefresh(30000);
    }

    /**
     * Clears the list and notifies before requesting, so old rows vanish at once. It does not
     * reload the sums; callers that need them call requestSum.
     */
    private void refreshData() {
        page = 1;
        incomeList.clear();
        listAdapter.notifyDataSetChanged();
        requestData();
    }
}
