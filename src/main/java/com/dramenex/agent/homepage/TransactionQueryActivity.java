/*
 * Shows a summary of orders (total amount, order count and amount per order) and a paged,
 * searchable order list for a date range, which comes from intent extras or from a date picker.
 * initData works out start_time and end_time. requestDailyNew then fills the summary, and
 * requestData appends pages into beanList, which the adapter displays. Changing the range,
 * clearing or submitting a search, and pull-to-refresh all go through refreshData, which resets
 * the page and the list before asking again. Load-more only advances page. Both requests read the
 * shared fields start_time, end_time, keyword and page, so these must be set before either request
 * is made.
 */
package com.dramenex.agent.homepage;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.QueryOrderBean;
import com.dramenex.agent.bean.QueryOrderListBean;
import com.dramenex.agent.homepage.adapter.TransQueryListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.MaterialHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransactionQueryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_total_money1)
    TextView tvTotalMoney1;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_total_money2)
    TextView tvTotalMoney2;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.view_cancel)
    View viewCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private TransQueryListAdapter listAdapter;
    private IHomePageModel homePageModel;

    /**
     * The page number starts at 1. onLoadMore raises it, refreshData resets it, and a failed later
     * page lowers it again.
     */
    private int page = 1;

    /**
     * This is the same list instance that is handed to the adapter, so changing it and then
     * calling notifyDataSetChanged updates the screen.
     */
    private List<QueryOrderListBean.DataBean.ItemListBean> beanList;
    //选择时间 起始时间 1 结束时间 2
    private int timeType = 1;
    /**
     * Range bounds sent with both requests and shown in tvStartTime and tvEndTime.
     */
    private String start_time, end_time;
    private TimePickerView pvTime;
    private Calendar selectedDate;

    /**
     * Kept in step with the search box by the text watcher, so each request uses what is typed at
     * that moment.
     */
    private String keyword = "";
    private String cycleType, param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_query);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Both extras decide the initial range in initData.
        cycleType = getIntent().getStringExtra("cycleType");
        param = getIntent().getStringExtra("param");
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed, but a request is made only when the trimmed
                // keyword is not empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(keyword)) {
                        refreshData();
                    }
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text made only of spaces counts as empty, which hides the cancel
                // view.
                keyword = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    viewCancel.setVisibility(View.VISIBLE);
                } else {
                    viewCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleBar.setRightClickListener(() -> showActivity(AddAgentActivity.class));
    }

    public void initData() {
        homePageModel = new HomePageModelImpl();
        // Both bounds default to the current day. They stay that way when cycleType is none of the
        // three handled values.
        start_time = DateTimeUtil.format(new Date());
        end_time = DateTimeUtil.format(new Date());
        selectedDate = Calendar.getInstance();
        if ("all".equals(cycleType)) {
            // Dots in param are turned into dashes before use. For "all" only the start comes from
            // param, and the end stays the current day.
            start_time = param.replace(".", "-");
            end_time = DateTimeUtil.format(new Date());
        } else if ("date".equals(cycleType)) {
            start_time = param.replace(".", "-");
            end_time = param.replace(".", "-");
        } else if ("month".equals(cycleType)) {
            // For "month", param names a month, and the range becomes its first through last day.
            start_time = DateTimeUtil.getFirstDayOfMonth(param.replace(".", "-"));
            end_time = DateTimeUtil.getLastDayOfMonth(param.replace(".", "-"));
        }
        tvStartTime.setText(start_time);
        tvEndTime.setText(end_time);
        //创建适配器
        beanList = new ArrayList<>();
        listAdapter = new TransQueryListAdapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        // The summary and the first page of the list are requested separately, and each one
        // updates its own views.
        requestDailyNew();
        requestData();
    }

    public void requestDailyNew() {
        homePageModel.requestDailyNew(start_time, end_time, new DataCallBack<QueryOrderBean>() {
            @Override
            public void onSuccessful(QueryOrderBean data) {
                // The fee is divided by 100.00 before formatting. For example, a fee of 12345 is
                // shown as 123.45 in both total views.
                String price = NumberFormatUtils.formatTwoDecimal(data.getData().getTotal_order_fee() / 100.00);
                tvTotalMoney1.setText(price);
                tvTotalMoney2.setText(price);
                tvOrderNum.setText(data.getData().getTotal_order_count() + "");
                // The average is computed only when there is at least one order, which avoids
                // dividing by zero. For example, a fee of 12345 over 3 orders gives 123.45 / 3 =
                // 41.15.
                if (data.getData().getTotal_order_count() > 0) {
                    String money = NumberFormatUtils.formatTwoDecimal(data.getData().getTotal_order_fee() / 100.00 / data.getData().getTotal_order_count());
                    tvSinglePrice.setText(money);
                } else {
                    tvSinglePrice.setText("0.00");
                }
            }

            // On failure the previously shown totals are cleared.
            @Override
            public void onFailed(String code, String failed) {
                tvTotalMoney1.setText("");
                tvTotalMoney2.setText("");
                tvOrderNum.setText("");
                tvSinglePrice.setText("");
            }
        });
    }

    public void selectTime() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 here are January and December, the first and
        // last allowed months of the picker's range.
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // timeType was set by onViewClicked to say which bound the picker is editing.
                if (timeType == 1) {
                    start_time = DateTimeUtil.format(date);
                    tvStartTime.setText(start_time);
                    // With dashes removed, each date is compared as a whole number, which follows
                    // calendar order when the year, month and day digits have fixed width. A start
                    // date after the end moves the end up to match.
                    if (Integer.parseInt(start_time.replace("-", "")) > Integer.parseInt(end_time.replace("-", ""))) {
                        end_time = start_time;
                        tvEndTime.setText(end_time);
                    }
                } else {
                    String time = DateTimeUtil.format(date);
                    // An end date before the start is refused with a toast, and the return skips
                    // both requests, so the earlier range stays.
                    if (Integer.parseInt(time.replace("-", "")) < Integer.parseInt(start_time.replace("-", ""))) {
                        ToastUtil.showShort("结束时间必须大于等于开始时间");
                        return;
                    }
                    end_time = DateTimeUtil.format(date);
                    tvEndTime.setText(end_time);
                }
                // Any accepted change reloads both the summary and the list from page 1.
                requestDailyNew();
                refreshData();
            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray))
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The picker runs as a dialog, which is reshaped into a full-width panel pinned to the
        // bottom with no side margins or padding.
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
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        // A new picker is built on every call, so it always opens on the date just put into
        // selectedDate.
        pvTime.show();
    }

    public void requestData() {
        homePageModel.requestDailyNewList(page, "1", "1", keyword, start_time, end_time, new DataCallBack<QueryOrderListBean>() {
            @Override
            public void onSuccessful(QueryOrderListBean data) {
                //接收数据，添加数据
                if (data.getData().getItemList() != null && data.getData().getItemList().size() > 0) {
                    // New rows are appended, so the list only starts fresh when refreshData has
                    // cleared it first.
                    beanList.addAll(data.getData().getItemList());
                    if (page == 1) refreshLayout.finishRefresh();
                    else refreshLayout.finishLoadMore();
                } else {
                    // An empty later page marks the end of the data, which turns off further
                    // load-more. An empty first page just ends the refresh.
                    if (page != 1) refreshLayout.finishLoadMoreWithNoMoreData();
                    else refreshLayout.finishRefresh();
                }
                // The empty-state view depends on the whole accumulated list, not on this page.
                if (beanList.size() > 0) llNoData.setVisibility(View.GONE);
                else llNoData.setVisibility(View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String failed) {
                // Failure finishes the refresh or load-more, and a failed later page is requested
                // again on the next load-more.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
                if (beanList.size() > 0) llNoData.setVisibility(View.GONE);
                else llNoData.setVisibility(View.VISIBLE);
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, because requestData reads page to choose what
        // to fetch.
        page++;
        requestData();
        // The load-more indicator is also finished after 30 * 1000 = 30000 ms, so it does not spin
        // forever if no callback ever finishes it.
        refreshLayout.finishLoadMore(30 * 1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    public void refreshData() {
        // Resetting page and clearing the list before requestData makes the next success start a
        // new list instead of appending to the old one.
        page = 1;
        beanList.clear();
        requestData();
        // As with load-more, the refresh indicator is finished after at most 30000 ms.
        refreshLayout.finishRefresh(30 * 1000);
        requestDailyNew();
    }

    @OnClick({R.id.tv_end_time, R.id.view_cancel, R.id.tv_search, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_end_time:
                // The picker opens on the date currently shown for that bound, and timeType
                // records that the end is being edited.
                selectedDate.setTime(DateTimeUtil.parse(tvEndTime.getText().toString()));
                timeType = 2;
                selectTime();
                break;
            case R.id.view_cancel:
                // Clearing the text fires the watcher, which also empties keyword and hides this
                // cancel view. The explicit reset then makes sure keyword is empty before the
                // refresh.
                editSearch.setText("");
                keyword = "";
                refreshData();
                break;
            case R.id.tv_start_time:
                selectedDate.setTime(DateTimeUtil.parse(tvStartTime.getText().toString()));
                timeType = 1;
                selectTime();
                break;
            case R.id.tv_search:
                // The button searches only with a non-empty keyword and otherwise shows a toast
                // without requesting.
                if (!TextUtils.isEmpty(keyword)) {
                    refreshData();
                } else {
                    ToastUtil.showShort("请输入搜索内容");
                }
                break;
            default:
                break;
        }
    }
}
