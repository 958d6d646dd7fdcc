/*
 * Shows income totals and a paged income list for a date range and an income-type filter. The
 * start intent's cycleType and param set the first range. Tabs, a bottom options picker and two
 * date pickers then change relation_type, start_time or end_time. Each such change resets page to
 * 1, clears the shared list and calls requestMoneyDetailIndexNew, mostly together with
 * requestSharefliterSum for the four summary totals. Pull-to-refresh repeats that reset and
 * load-more raises page, while a request sequence number discards replies to list requests that a
 * later call has replaced.
 */
package com.dramenex.agent.homepage;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.dramenex.agent.widget.CommonDialog;
import com.dramenex.agent.widget.MaterialHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IncomeNewActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_list_money)
    TextView tvListMoney;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tv_yesterday_money)
    TextView tvYesterdayMoney;
    @BindView(R.id.tv_current_month)
    TextView tvCurrentMonth;
    @BindView(R.id.tv_relation_type1)
    TextView tv_relation_type1;
    @BindView(R.id.tv_relation_type2)
    TextView tv_relation_type2;
    @BindView(R.id.tv_relation_type3)
    TextView tv_relation_type3;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    @BindView(R.id.ll_source_income)
    LinearLayout ll_source_income;
    @BindView(R.id.tv_source_incom)
    TextView tv_source_incom;

    private ShareIncomeListNewAdapter listAdapter;
    private IHomePageModel homePageModel;
    /**
     * Same list instance the adapter was built with, so adding or clearing here followed by
     * notifyDataSetChanged is what changes the rows on screen; it holds every page loaded so far.
     */
    private List<IncomeListBean.DataBean.ItemListBean> sharBeanList;
    private String cycleType;
    private String param;
    private String start_time;
    private String end_time;
    /**
     * Which field the shared date picker edits: 1 for the start date, 2 for the end date, set by
     * onViewClicked before selectTime opens the picker.
     */
    private int timeType = 1;
    /**
     * Date the picker opens on; onViewClicked sets it from the tapped field's text each time.
     */
    private Calendar selectedDate;
    private TimePickerView pvTime;
    private CommonDialog.Builder dialogBuild;
    /**
     * 1-based page for the next list request; reset to 1 on every filter change and stepped back
     * after a failed load-more.
     */
    private int page = 1;
    /**
     * Raised by each list request; a reply whose captured value no longer matches belongs to a
     * replaced request and is ignored.
     */
    private int listRequestSeq;
    /**
     * Not changed anywhere in this class; sent as is with every list request.
     */
    private String keyword = "";
    /**
     * Filter sent to both requests: empty, "1" or "3", chosen by the tabs or by the picker index.
     */
    private String relation_type = "";
    /**
     * Labels for the source picker; index 0, 1 and 2 map to relation_type "", "1" and "3", the
     * same values the three tabs set.
     */
    private ArrayList<String> options4Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_new);
        // Views must be bound before initView and initData touch them, and initView must run first
        // because initData reads cycleType and param.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        cycleType = getIntent().getStringExtra("cycleType");
        param = getIntent().getStringExtra("param");
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    public void initData() {
        homePageModel = new HomePageModelImpl();
        // Both ends default to today and stay so when cycleType matches none of the three cases
        // below.
        start_time = DateTimeUtil.format(new Date());
        end_time = DateTimeUtil.format(new Date());
        selectedDate = Calendar.getInstance();

        if ("all".equals(cycleType)) {
            // "all" runs from the date in param, with dots turned into dashes, through today.
            start_time = param.replace(".", "-");
            end_time = DateTimeUtil.format(new Date());
        } else if ("date".equals(cycleType)) {
            // "date" limits the range to the single day given in param.
            start_time = param.replace(".", "-");
            end_time = start_time;
        } else if ("month".equals(cycleType)) {
            // "month" treats param as a month and widens it to that month's first and last day.
            start_time = DateTimeUtil.getFirstDayOfMonth(param.replace(".", "-"));
            end_time = DateTimeUtil.getLastDayOfMonth(param.replace(".", "-"));
        }
        tvStartTime.setText(start_time);
        tvEndTime.setText(end_time);

        sharBeanList = new ArrayList<>();
        // The cast holds because sharBeanList was just created as an ArrayList.
        listAdapter = new ShareIncomeListNewAdapter((ArrayList<IncomeListBean.DataBean.ItemListBean>) sharBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);

        // Both first requests run with page 1, an empty relation_type and the range set above.
        requestSharefliterSum();
        requestMoneyDetailIndexNew();
        options4Items.add("全部收益");
        options4Items.add("交易分润");
        options4Items.add("激活返现");
    }

    private void initEvent() {
        // Tapping the source row opens the income-type picker, built anew by showPickerView on
        // each tap.
        ll_source_income.setOnClickListener(view -> {
            showPickerView();
        });
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing an option resets paging and empties the list first, so the requests
                // below start over from page 1 under the new filter.
                page = 1;
                sharBeanList.clear();
                listAdapter.notifyDataSetChanged();
                tv_source_incom.setText(options4Items.get(options1));
                // Only indices 0 to 2 can arrive because the picker shows just the three entries
                // of options4Items.
                switch (options1) {
                    case 0:
                        relation_type = "";
                        break;
                    case 1:
                        relation_type = "1";
                        break;
                    case 2:
                        relation_type = "3";
                        break;
                }

                requestSharefliterSum();
                requestMoneyDetailIndexNew();
            }
        }).setTitleText("")
                .setTitleSize(16)
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray))
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .build();
        pvOptions.setPicker(options4Items);
        Dialog dialog = pvOptions.getDialog();
        if (dialog != null) {
            // Stretch the picker content across the full width at the bottom of its dialog, with
            // no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                // Removing the decor view's padding, together with the MATCH_PARENT width, lets
                // the sheet reach both screen edges.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;   //设置位置
            }
        }
        pvOptions.show();
    }


    public void selectTime() {
        Calendar startDate = Calendar.getInstance();//起始日期
        Calendar endDate = Calendar.getInstance();//终止日期
        // Calendar months are zero-based, so 0 and 11 are the first and last month of the allowed
        // range.
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        // A new picker is built on every call and opens on selectedDate.
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a start date later than the end date moves the end date up to match, so
                // the range is never inverted.
                if (timeType == 1) {
                    start_time = DateTimeUtil.format(date);
                    tvStartTime.setText(start_time);
                    // Both dates are compared as integers made from their text once the dashes are
                    // removed.
                    if (Integer.parseInt(start_time.replace("-", "")) > Integer.parseInt(end_time.replace("-", ""))) {
                        end_time = start_time;
                        tvEndTime.setText(end_time);
                    }
                } else {
                    String dateStr = DateTimeUtil.format(date);
                    // An end date before the start date is refused with a toast and returns before
                    // refreshData, leaving the range and the list unchanged.
                    if (Integer.parseInt(dateStr.replace("-", "")) < Integer.parseInt(start_time.replace("-", ""))) {
                        ToastUtil.showShort("结束时间必须大于等于开始时间");
                        return;
                    } else {
                        end_time = DateTimeUtil.format(date);
                        tvEndTime.setText(end_time);
                    }
                }
                // Any accepted date reloads the list and the totals from page 1.
                refreshData();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray))
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();
        // Same bottom-sheet layout as the source picker: full width, bottom gravity, no padding.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;   //设置位置
            }
        }
        pvTime.show();
    }


    /**
     * Loads the four summary totals for the current relation_type only; the chosen dates are not
     * sent.
     */
    public void requestSharefliterSum() {
        homePageModel.requestSharefliterSumNew(relation_type, new DataCallBack<OrderFeeBean>() {
            @Override
            public void onSuccessful(OrderFeeBean data) {
                // Each raw value is divided by 100.0 before formatting, so a total of 12345 is
                // formatted from 123.45.
                String moneyCount = NumberFormatUtils.formatTwoDecimal(data.getData().getTotal()/100.0);
                tvListMoney.setText(moneyCount);
                String todayMoney = NumberFormatUtils.formatTwoDecimal(data.getData().getToday()/100.0);
                tvTodayMoney.setText(todayMoney);
                String yesterdayMoney = NumberFormatUtils.formatTwoDecimal(data.getData().getYesterday()/100.0);
                tvYesterdayMoney.setText(yesterdayMoney);
                String monthMoney = NumberFormatUtils.formatTwoDecimal(data.getData().getMonth()/100.0);
                tvCurrentMonth.setText(monthMoney);
            }

            // On failure the previous totals stay on screen.
            @Override
            public void onFailed(String code, String failed) {

            }
        });
    }

    public void requestMoneyDetailIndexNew() {
        // Capture this request's number; any later call raises listRequestSeq and makes this reply
        // stale.
        final int seq = ++listRequestSeq;
        homePageModel.requestMoneyDetailIndexNew(page, keyword, start_time, end_time, relation_type, new DataCallBack<IncomeListBean>() {

            @Override
            public void onSuccessful(IncomeListBean data) {
                // Drop a reply overtaken by a newer request, e.g. a tab change while an earlier
                // page was loading, so its rows aren't appended to the new list.
                if (seq != listRequestSeq) {
                    return;
                }
                // Items are appended rather than replaced, since the list keeps every page loaded
                // so far; then the matching refresh or load-more indicator is closed.
                if (data.getData().getItemList() != null && data.getData().getItemList().size() > 0) {
                    sharBeanList.addAll(data.getData().getItemList());
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // An empty later page means the end was reached, so the footer stops offering
                    // more; an empty first page just ends the refresh.
                    if (page != 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
                if (data.getData().getTotal() != null) {
                    // money_count arrives as a string; it is parsed and divided by 100, so "2500"
                    // is formatted from 25.0.
                    String selectMoney = NumberFormatUtils.formatTwoDecimal(Double.parseDouble(data.getData().getTotal().getMoney_count())/100);
                    tvSelectMoney.setText(selectMoney);
                }

                // The empty view follows the whole accumulated list, not just this page.
                if (sharBeanList.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String failed) {
                if (seq != listRequestSeq) {
                    return;
                }
                // Step back so the next load-more asks for the same page again; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advance before requesting, since requestMoneyDetailIndexNew reads page when it is
        // called.
        page++;
        requestMoneyDetailIndexNew();
        // Schedules the footer to close after 30 000 ms, so it still closes if no reply ends it
        // first.
        refreshlayout.finishLoadMore(30 * 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    public void refreshData() {
        // Clear and notify before requesting so old rows vanish at once and page-1 rows aren't
        // mixed with them.
        page = 1;
        sharBeanList.clear();
        listAdapter.notifyDataSetChanged();
        requestMoneyDetailIndexNew();
        requestSharefliterSum();
        // Closes the header after 30 000 ms at the latest, as a fallback when no reply calls
        // finishRefresh.
        refreshLayout.finishRefresh(30 * 1000);
    }

    /**
     * Wired through the binding class, which forwards clicks on these five views here.
     */
    @OnClick({R.id.tv_relation_type1, R.id.tv_relation_type2, R.id.tv_relation_type3, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab resets paging, sets its relation_type, reloads both requests, then styles
            // itself as active and the other two as inactive.
            case R.id.tv_relation_type1:
                page = 1;
                sharBeanList.clear();
                listAdapter.notifyDataSetChanged();
                relation_type = "";
                requestSharefliterSum();
                requestMoneyDetailIndexNew();
                tv_relation_type1.setTextColor(getResources().getColor(R.color.merchant_detail_value));
                tv_relation_type1.setBackground(getResources().getDrawable(R.drawable.bg_income_tab_active));
                tv_relation_type1.setTypeface(null, Typeface.BOLD);
                tv_relation_type2.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type2.setBackground(null);
                tv_relation_type2.setTypeface(null, Typeface.NORMAL);
                tv_relation_type3.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type3.setBackground(null);
                tv_relation_type3.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.tv_relation_type2:
                page = 1;
                sharBeanList.clear();
                listAdapter.notifyDataSetChanged();
                relation_type = "1";
                requestSharefliterSum();
                requestMoneyDetailIndexNew();
                tv_relation_type2.setTextColor(getResources().getColor(R.color.merchant_detail_value));
                tv_relation_type2.setBackground(getResources().getDrawable(R.drawable.bg_income_tab_active));
                tv_relation_type2.setTypeface(null, Typeface.BOLD);
                tv_relation_type1.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type1.setBackground(null);
                tv_relation_type1.setTypeface(null, Typeface.NORMAL);
                tv_relation_type3.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type3.setBackground(null);
                tv_relation_type3.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.tv_relation_type3:
                page = 1;
                sharBeanList.clear();
                listAdapter.notifyDataSetChanged();
                relation_type = "3";
                requestSharefliterSum();
                requestMoneyDetailIndexNew();
                tv_relation_type3.setTextColor(getResources().getColor(R.color.merchant_detail_value));
                tv_relation_type3.setBackground(getResources().getDrawable(R.drawable.bg_income_tab_active));
                tv_relation_type3.setTypeface(null, Typeface.BOLD);
                tv_relation_type2.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type2.setBackground(null);
                tv_relation_type2.setTypeface(null, Typeface.NORMAL);
                tv_relation_type1.setTextColor(getResources().getColor(R.color.merchant_detail_title));
                tv_relation_type1.setBackground(null);
                tv_relation_type1.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.tv_start_time:
                // Open the picker on the date now shown in the field and mark the start date as
                // the one being edited.
                selectedDate.setTime(DateTimeUtil.parse(tvStartTime.getText().toString()));
                timeType = 1;
                selectTime();
                break;
            case R.id.tv_end_time:
                // The end field does the same with timeType 2, so onTimeSelect applies its
                // end-date check.
                selectedDate.setTime(DateTimeUtil.parse(tvEndTime.getText().toString()));
                timeType = 2;
                selectTime();
                break;
            default:
                break;
        }
    }
}
