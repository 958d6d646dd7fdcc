/*
 * Fragment that shows store counters per card and a paged list under them. One RecyclerView
 * switches between two adapters: listAdapter over beanList for a card's stores, and
 * merchantAdapter over merchantList for all merchants, with merchantMode deciding which request
 * requestData sends. Cards, the all-merchant link, search and the date pickers all go through
 * refreshData, which bumps requestSeq, clears both lists and asks for page 1; answers tagged with
 * an older sequence are dropped. The counters reload on creation, on pull-down and whenever the
 * fragment is shown again.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.MerchantBean;
import com.dramenex.agent.bean.MerchantDetailsListBean;
import com.dramenex.agent.bean.StoreStatisticsBean;
import com.dramenex.agent.homepage.adapter.MerchantListAdapter;
import com.dramenex.agent.homepage.adapter.MerchantLookListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A Fragment despite its name (MainActivity's invite tab; MerchantListActivity2 hosts it too): the
 * store counters per class, and below them the merchants of the chosen card (search, creation date
 * range, paging) or, from "全部商户", every merchant (search, paging).
 */
public class MerchantListActivity extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * ButterKnife fills these bound views in onCreateView; cardViews and the counter updates read
     * them, so they exist only after binding.
     */
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_total_store)
    TextView tvTotalStore;
    @BindView(R.id.tv_total_store_remark)
    TextView tvTotalStoreRemark;
    @BindView(R.id.ll_root_total_store)
    LinearLayout llRootTotalStore;
    @BindView(R.id.tv_high_quality_store)
    TextView tvHighQualityStore;
    @BindView(R.id.tv_high_quality_store_remark)
    TextView tvHighQualityStoreRemark;
    @BindView(R.id.ll_root_high_quality_store)
    ConstraintLayout llRootHighQualityStore;
    @BindView(R.id.tv_normal_quality_store)
    TextView tvNormalQualityStore;
    @BindView(R.id.tv_normal_quality_store_remark)
    TextView tvNormalQualityStoreRemark;
    @BindView(R.id.ll_root_normal_quality_store)
    ConstraintLayout llRootNormalQualityStore;
    @BindView(R.id.tv_silent_store)
    TextView tvSilentStore;
    @BindView(R.id.tv_silent_store_remark)
    TextView tvSilentStoreRemark;
    @BindView(R.id.ll_root_silent_store)
    ConstraintLayout llRootSilentStore;
    @BindView(R.id.tv_new_store)
    TextView tvNewStore;
    @BindView(R.id.tv_new_store_remark)
    TextView tvNewStoreRemark;
    @BindView(R.id.ll_root_new_store)
    ConstraintLayout llRootNewStore;
    @BindView(R.id.tv_approved)
    TextView tvApproved;
    @BindView(R.id.tv_approved_remark)
    TextView tvApprovedRemark;
    @BindView(R.id.ll_root_approved)
    ConstraintLayout llRootApproved;
    @BindView(R.id.tv_not_approved)
    TextView tvNotApproved;
    @BindView(R.id.tv_not_approved_remark)
    TextView tvNotApprovedRemark;
    @BindView(R.id.ll_root_not_approved)
    ConstraintLayout llRootNotApproved;
    @BindView(R.id.tv_waiting_for_income)
    TextView tvWaitingForIncome;
    @BindView(R.id.tv_waiting_for_income_remark)
    TextView tvWaitingForIncomeRemark;
    @BindView(R.id.ll_waiting_for_income)
    ConstraintLayout llWaitingForIncome;

    private IHomePageModel homePageModel;
    private SmartRefreshLayout refreshLayout;
    private TextView tvListTitle;
    private View llNoData;
    private final List<MerchantDetailsListBean.DataBean.ItemListBean> beanList = new ArrayList<>();
    private MerchantLookListAdapter listAdapter;
    /** "全部商户": every merchant of me and my downline (Merchant/index), searchable, no time range. */
    private final List<MerchantBean.DataBean.ItemListBean> merchantList = new ArrayList<>();
    private MerchantListAdapter merchantAdapter;
    /**
     * Starts false, so the first list is card mode with type "total".
     */
    private boolean merchantMode;
    private RecyclerView recyclerView;
    private View llTimeRange;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /** Creation date range of the card's stores, yyyy-MM-dd; "" leaves that end open. */
    private String startTime = "";
    private String endTime = "";
    private int page = 1;
    /** Card key sent to Store/statisticsEach; the same keys come back in Store/statistics. */
    private String type = "total";
    private String keyword = "";
    /** Bumped on every reload so answers to earlier list requests are dropped. */
    private int requestSeq;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_list, container, false);
        ButterKnife.bind(this, view);
        homePageModel = new HomePageModelImpl();
        // Back only when an activity of its own hosts it, not in MainActivity's tab.
        titleBar.findViewById(R.id.atb_back).setVisibility(mActivity instanceof MerchantListActivity2 ? View.VISIBLE : View.GONE);
        tvListTitle = view.findViewById(R.id.tv_list_title);
        llNoData = view.findViewById(R.id.ll_no_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        EditText editSearch = view.findViewById(R.id.edit_search);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            keyword = editSearch.getText().toString().trim();
            refreshData();
            return true;
        });
        // Both adapters are built once over lists that live as long as the fragment; a mode switch
        // only swaps which adapter the RecyclerView holds.
        listAdapter = new MerchantLookListAdapter(beanList, "");
        merchantAdapter = new MerchantListAdapter(merchantList);
        llTimeRange = view.findViewById(R.id.ll_time_range);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        tvStartTime.setOnClickListener(v -> selectTime(true));
        tvEndTime.setOnClickListener(v -> selectTime(false));
        // This lambda reads recyclerView only when clicked, by which time the field is assigned a
        // few lines below.
        view.findViewById(R.id.tv_all_merchant).setOnClickListener(v -> {
            merchantMode = true;
            tvListTitle.setText("全部商户");
            llTimeRange.setVisibility(View.GONE);
            // The adapter is swapped before refreshData, because refreshData notifies whichever
            // adapter the RecyclerView currently holds.
            recyclerView.setAdapter(merchantAdapter);
            refreshData();
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        // First load: counters plus page 1 of the "total" card, under request sequence 0.
        requestStatistics();
        requestData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes only the counters, not the list.
        if (!hidden) {
            requestStatistics();
        }
    }

    private void requestStatistics() {
        homePageModel.requestGetStoreStatistics(new DataCallBack<StoreStatisticsBean>() {
            @Override
            public void onSuccessful(StoreStatisticsBean data) {
                // Each entry's type picks its card; an unknown type is skipped, the count is
                // written as text and the remark as given.
                if (isDestroy() || data.getData() == null) return;
                for (StoreStatisticsBean.DataBean bean : data.getData()) {
                    TextView[] views = cardViews(bean.getType());
                    if (views != null) {
                        views[0].setText(String.valueOf(bean.getCount()));
                        views[1].setText(bean.getRemark());
                    }
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /** Count and remark views of a card key, null for an unknown key. */
    private TextView[] cardViews(String key) {
        // A null key is mapped to "" first, since a switch on a null String throws
        // NullPointerException.
        switch (key == null ? "" : key) {
            case "total": return new TextView[]{tvTotalStore, tvTotalStoreRemark};
            case "high_quality": return new TextView[]{tvHighQualityStore, tvHighQualityStoreRemark};
            case "normal_quality": return new TextView[]{tvNormalQualityStore, tvNormalQualityStoreRemark};
            case "silent": return new TextView[]{tvSilentStore, tvSilentStoreRemark};
            case "new": return new TextView[]{tvNewStore, tvNewStoreRemark};
            case "approved": return new TextView[]{tvApproved, tvApprovedRemark};
            case "not_approved": return new TextView[]{tvNotApproved, tvNotApprovedRemark};
            case "waiting_for_income": return new TextView[]{tvWaitingForIncome, tvWaitingForIncomeRemark};
            default: return null;
        }
    }

    /** A card shows its merchants in the list below. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_root_total_store: showList("total", "全部门店"); break;
            case R.id.ll_root_high_quality_store: showList("high_quality", "优质门店"); break;
            case R.id.ll_root_normal_quality_store: showList("normal_quality", "普通门店"); break;
            case R.id.ll_root_silent_store: showList("silent", "沉默门店"); break;
            case R.id.ll_root_new_store: showList("new", "新开门店"); break;
            case R.id.ll_root_approved: showList("approved", "审核通过"); break;
            case R.id.ll_root_not_approved: showList("not_approved", "审核未通过"); break;
            case R.id.ll_waiting_for_income: showList("waiting_for_income", "待进件"); break;
            default: break;
        }
    }

    /**
     * Only the type and title change: keyword and date range carry over to the new card.
     */
    private void showList(String key, String title) {
        type = key;
        tvListTitle.setText(title);
        merchantMode = false;
        llTimeRange.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(listAdapter);
        refreshData();
    }

    /** Start or end date; a start after the end pulls the end along, an end before the start is refused. */
    private void selectTime(boolean start) {
        // The picker opens on the stored date of the end being edited.
        Calendar selected = Calendar.getInstance();
        selected.setTime(DateTimeUtil.parse(start ? startTime : endTime));
        new TimePickerBuilder(mActivity, (date, v) -> {
            String picked = DateTimeUtil.format(date);
            if (start) {
                startTime = picked;
                // yyyy-MM-dd strings sort in date order, so string comparison is enough: if the
                // end is the 10th and the new start is the 12th of the same month, the end moves
                // to the 12th.
                if (!endTime.isEmpty() && startTime.compareTo(endTime) > 0) endTime = startTime;
            } else if (picked.compareTo(startTime) < 0) {
                ToastUtil.showShort("结束时间必须大于等于开始时间");
                // A refused end leaves both dates unchanged and does not reload.
                return;
            } else {
                endTime = picked;
            }
            // Both labels are rewritten, since a new start may have moved the end.
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            refreshData();
        }).setType(new boolean[]{true, true, true, false, false, false}).setDate(selected).isDialog(true).build().show();
    }

    private void requestData() {
        // The sequence is captured at request time and compared in the answer; see requestSeq.
        final int seq = requestSeq;
        if (merchantMode) {
            // All-merchant mode sends the page and keyword but no type or dates.
            homePageModel.requestMerchantIndex(page, 1, keyword, new DataCallBack<MerchantBean>() {
                @Override
                public void onSuccessful(MerchantBean data) {
                    if (isDestroy() || seq != requestSeq) return;
                    showPage(merchantList, data.getData() == null ? null : data.getData().getItemList());
                }

                @Override
                public void onFailed(String code, String msg) {
                }
            });
            // Returning here keeps the card request from also being sent.
            return;
        }
        homePageModel.requestGetStoreStatisticsEach(page, type, keyword, startTime, endTime, new DataCallBack<MerchantDetailsListBean>() {
            @Override
            public void onSuccessful(MerchantDetailsListBean data) {
                if (isDestroy() || seq != requestSeq) return;
                showPage(beanList, data.getData() == null ? null : data.getData().getItemList());
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /** Adds a loaded page to the shown list; an empty later page ends the list. */
    private <T> void showPage(List<T> list, List<T> items) {
        // Shared by both modes: the list passed in must back the adapter currently set, because
        // the notify below goes to recyclerView.getAdapter(). An empty later page marks the end of
        // the data; an empty page 1 only ends the refresh.
        if (items != null && !items.isEmpty()) {
            list.addAll(items);
            if (page == 1) refreshLayout.finishRefresh(); else refreshLayout.finishLoadMore();
        } else if (page != 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishRefresh();
        }
        // The empty hint depends on the whole list, not on this page alone.
        llNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so after page 1 this asks for page 2.
        page++;
        requestData();
        // Schedules the footer to close after 30000 ms; a successful answer closes it sooner.
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down reloads the counters as well as the list.
        requestStatistics();
        refreshData();
        refreshLayout.finishRefresh(30000);
    }

    private void refreshData() {
        page = 1;
        // Example: a page-1 request leaves with sequence 3, the user taps another card and the
        // sequence becomes 4; the late answer compares 3 with 4 and is dropped.
        requestSeq++;
        // Both lists are cleared whatever the mode, so a mode switch never shows rows left from
        // the other list.
        beanList.clear();
        merchantList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        requestData();
    }
}
