/*
 * Shows a paged, searchable and sortable list of business-data rows, either for subordinate agents
 * or for merchants depending on the roleFlag extra. initView reads the filter extras, fills the
 * header, wires up search and pull-to-refresh, covers the list with a skeleton and requests page
 * 1. Every request goes through getProviderOrMerchantInfo, which passes the shared filter state
 * (page, keyword, date fields and the two sort orders) to the home-page model. Its callback
 * appends rows to beanList, ends whichever refresh or load-more animation is running and toggles
 * the empty view. refreshData resets the page and the list before requesting again, so search,
 * clear and each sort tap all restart from page 1.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BusinessProviderOrMerchantInfoBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.adapter.ProviderOrMerchantDataListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.widget.AppTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取服务商的业务数据明细
 */
public class BusinessDataDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvProductVersion)
    TextView tvProductVersion;
    @BindView(R.id.tvDealAmountTotal)
    TextView tvDealAmountTotal;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.view_cancel)
    View viewCancel;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvDealAmount)
    TextView tvDealAmount;
    @BindView(R.id.tvDealCount)
    TextView tvDealCount;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built on this same list, so it must be notified after each change. Rows are
     * appended page by page and removed only by refreshData.
     */
    private List<BusinessProviderOrMerchantInfoBean.DataBean> beanList = new ArrayList<>();
    private ProviderOrMerchantDataListAdapter adapter;
    private IHomePageModel homePageModel;
    private SkeletonScreen skeletonScreen;
    private UserInfoBean userInfoBean;

    /**
     * Passed to the model as the version filter. initView replaces it with the extra of the same
     * name.
     */
    private String productVersion = "0";     //产品版本
    /**
     * initView picks the header label from this value. A value outside "0" to "5" leaves the label
     * with its layout text.
     */
    private String channel_type = "1";     //产品版本   0:全部 1:盛速版 2:智能版 3:宝畅版 4:易全版 5:刷脸版
    /**
     * Starts at 1. onLoadMore raises it before the request, and onFailed lowers it again, so the
     * next load-more asks for the same page.
     */
    private int page = 1;                   //请求数据接口的页码
    private String dealAmount = "";         //交易金额
    private String merchantCountOrDealCount = "";       //新增商户数 或 交易笔数
    private String keyword = "";                //搜索关键词
    private String startTime = "";              //开始时间
    private String endTime = "";                //结束时间
    private String month = "2022-07";                 //指定月份
    private String yesterday = "";              //统计昨天数据
    private String branchName = "";             //分账名称
    private String agentId = "";               //代理商ID
    /**
     * After any header tap only one of the two sort orders is non-empty, because tapping one
     * column clears the other. The list starts out sorted by deal amount, descending.
     */
    private String dealAmountSeq = "desc";              //交易金额排序 asc=升序 desc=降序
    private String merchantOrDealCountSeq = "";         //新增商户数或交易笔数排序 asc=升序 desc=降序
    /**
     * Read with a default of 0, so an Intent without this extra lists agents.
     */
    private int roleFlag = 0;                   //0：获取的是下级代理的业务数据明细，1：获取的是商户业务数据明细


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_data_detail);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The extras must be read before the labels and the adapter are set up, because roleFlag
     * selects the hint and titles and is also passed to the adapter.
     */
    private void initView(){
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            yesterday = intent.getStringExtra("yesterday");
            month = intent.getStringExtra("month");
            branchName = intent.getStringExtra("branchName");
            productVersion = intent.getStringExtra("productVersion");
            channel_type = intent.getStringExtra("channel_type");
            dealAmount = intent.getStringExtra("dealAmount");
            merchantCountOrDealCount = intent.getStringExtra("merchantCountOrDealCount");
            agentId = intent.getStringExtra("agentId");
            roleFlag = intent.getIntExtra("roleFlag",0);
        }
        // Gson cannot walk an Intent on a JVM host (module access); its extras print the same facts.
        LogUtils.e("经营数据", String.valueOf(intent.getExtras()));


        homePageModel = new HomePageModelImpl();
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);

        // Role 0 shows the provider-name hint and the new-merchant count column. Any other value
        // shows the merchant-name hint and the trade-count column.
        if(roleFlag == 0){
            etSearch.setHint("服务商名称");
            tvTitle.setText("新增商户数");
            tvDealCount.setText("新增商户数");
        }else{
            etSearch.setHint("商户名称");
            tvTitle.setText("交易笔数");
            tvDealCount.setText("交易笔数");
        }

        if(channel_type.equals("0")){
            tvProductVersion.setText("全部");
        }else if(channel_type.equals("1")){
            tvProductVersion.setText("盛速版");
        }else if(channel_type.equals("2")){
            tvProductVersion.setText("智能版");
        }else if(channel_type.equals("3")){
            tvProductVersion.setText("宝畅版");
        }else if(channel_type.equals("4")){
            tvProductVersion.setText("易全版");
        }else if(channel_type.equals("5")){
            tvProductVersion.setText("刷脸版");
        }

        tvName.setText(branchName);
        tvDealAmountTotal.setText(dealAmount);
        tvValue.setText(merchantCountOrDealCount);

        //时间范围
        if (!TextUtils.isEmpty(yesterday)) {
            // Precedence is yesterday, then month, then a start-to-end range, which needs both
            // ends. If none of these is set, the label keeps its layout text.
            tvDate.setText("时间范围：" + yesterday);
        } else if (!TextUtils.isEmpty(month)) {
            tvDate.setText("时间范围：" + month);
        } else if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvDate.setText("时间范围：" + startTime + " 至 " + endTime);
        }


        // The search action is consumed even when the keyword is empty, so an empty search neither
        // reloads nor passes the key on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(keyword)) {
                        refreshData();
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyword tracks the trimmed text on every edit, so the search button and the
                // keyboard action read the latest value without touching the view. The clear
                // control is visible only while keyword is non-empty.
                keyword = etSearch.getText().toString().trim();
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


        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The adapter shares beanList rather than copying it, which is why callers only call
        // notifyDataSetChanged.
        adapter = new ProviderOrMerchantDataListAdapter(beanList,roleFlag);

        rvData.setLayoutManager(new LinearLayoutManager(mActivity));
        rvData.setAdapter(adapter);

        // Covers the list with 20 placeholder rows until the page-1 response or failure hides it.
        // Later pages leave it alone.
        skeletonScreen = Skeleton.bind(rvData)
                .adapter(adapter)
                .color(R.color.shimmer_color_1)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(20)
                .load(R.layout.item_skeleton_agent_list)
                .show();


        // First request, sent with page 1 and the sort orders from the field defaults.
        getProviderOrMerchantInfo();
    }


    public void refreshData() {
        // The list is cleared before the request, so the callback appends page 1 to an empty list
        // instead of to the old rows.
        page = 1;
        beanList.clear();
        getProviderOrMerchantInfo();
        adapter.notifyDataSetChanged();
        // The 30 s delay only caps the refresh animation; a first-page response or failure ends it
        // at once.
        refreshLayout.finishRefresh(30000);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. If that page fails, onFailed steps it back so a retry
        // fetches the same page. The 30 s cap works the same way as in refreshData.
        page++;
        getProviderOrMerchantInfo();
        refreshLayout.finishLoadMore(30000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }


    //获取服务商的业务数据
    public void getProviderOrMerchantInfo() {
        //roleFlag:0：获取的是下级代理的业务数据明细，1：获取的是商户业务数据明细
        homePageModel.getProviderOrMerchantInfo(productVersion, agentId, 20, page, keyword, keyword,
                yesterday, month, startTime, endTime, dealAmountSeq, merchantOrDealCountSeq, roleFlag, new DataCallBack<BusinessProviderOrMerchantInfoBean>() {
                    @Override
                    public void onSuccessful(BusinessProviderOrMerchantInfoBean data) {
                        // The response is serialized again here only for logging.
                        LogUtils.e("经营数据resp", "BusinessProviderOrMerchantInfoBean：" + new Gson().toJson(data));

                        // A non-empty page is appended and ends the animation that started it. An
                        // empty or null page after the first shows the no-more-data footer, and an
                        // empty page 1 just ends the refresh. Example with 45 rows in pages of 20:
                        // pages 1 to 3 bring 20, 20 and 5 rows, and an empty page 4 triggers the
                        // footer.
                        if (data.getData() != null && data.getData().size() > 0) {
                            beanList.addAll(data.getData());
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            if (page != 1) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        }

                        // The empty view follows the whole accumulated list, not just this page,
                        // so an empty later page keeps earlier rows visible.
                        if (beanList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                        // The skeleton covers only the first load, so only a page-1 response hides
                        // it.
                        if (page == 1) {
                            skeletonScreen.hide();
                        }
                    }

                    @Override
                    public void onFailed(String messages, String code) {
                        LogUtils.e("经营数据resp", "code - msg：" + code + " - " + messages);
                        // On a page-1 failure, any rows still in the list stay visible and the
                        // empty view reflects them. A failed later page rolls the counter back
                        // instead.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            llNoData.setVisibility(beanList.size() > 0 ? View.GONE : View.VISIBLE);
                            skeletonScreen.hide();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Search, clear and both sort taps all end in refreshData, so each one reloads from page 1
     * with the current filters.
     */
    @OnClick({R.id.tvSearch, R.id.view_cancel, R.id.tvDealAmount, R.id.tvDealCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                refreshData();
                break;
            case R.id.view_cancel:
                // keyword is reset directly so refreshData does not depend on the text watcher.
                // setText("") also fires the watcher, which hides the clear control.
                keyword = "";
                etSearch.setText("");
                refreshData();
                break;
            case R.id.tvDealAmount:     //点击交易金额排序
                //交易金额排序 asc=升序 desc=降序
                if (TextUtils.isEmpty(dealAmountSeq)) {
                    dealAmountSeq = "desc";
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc), null);
                } else {
                    if (dealAmountSeq.equals("asc")) {
                        dealAmountSeq = "desc";
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc), null);
                    } else {
                        dealAmountSeq = "asc";
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc), null);
                    }
                }

                // Clearing the count order and resetting its icon ensures that each request
                // carries one sort order only.
                merchantOrDealCountSeq = "";
                tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_default), null);

                LogUtils.e("经营数据", "dealAmountSeq：" + dealAmountSeq);
                refreshData();
                break;
            case R.id.tvDealCount:      //点击交易笔数排序
                //新增商户数或交易笔数排序 asc=升序 desc=降序
                if (TextUtils.isEmpty(merchantOrDealCountSeq)) {
                    merchantOrDealCountSeq = "desc";
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc), null);
                } else {
                    if (merchantOrDealCountSeq.equals("asc")) {
                        merchantOrDealCountSeq = "desc";
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc), null);
                    } else {
                        merchantOrDealCountSeq = "asc";
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc), null);
                    }
                }

                // Clearing the amount order in turn means the count column alone drives the sort
                // after this tap.
                dealAmountSeq = "";
                tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.ic_seq_default), null);

                LogUtils.e("经营数据", "merchantOrDealCountSeq：" + merchantOrDealCountSeq);
                refreshData();
                break;
        }
    }
}
