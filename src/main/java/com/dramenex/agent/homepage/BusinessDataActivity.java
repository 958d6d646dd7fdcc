/*
 * Shows an agent's business statistics in three parts: today's figures, an overview for a chosen
 * date, and a paged, sortable, searchable list that switches between a provider tab and a merchant
 * tab. initView reads the stored user, fixes the product version, wires the listeners and
 * adapters, then starts four fetches through IHomePageModel, and each callback writes into the
 * bound views. Filters live in separate field sets for the overview, the provider list and the
 * merchant list. The time-picker dialog, the sort headers and the search box change these fields
 * and then call refreshData or getDataOverview. The product version is a static field that every
 * fetch reads, and changing it runs resetParams followed by all four fetches.
 */
package com.dramenex.agent.homepage;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.codingending.popuplayout.PopupLayout;
import com.contrarywind.view.WheelView;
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
import com.dramenex.agent.bean.BusinessDataOverviewBean;
import com.dramenex.agent.bean.BusinessDataTodayBean;
import com.dramenex.agent.bean.BusinessMerchantInfoBean;
import com.dramenex.agent.bean.BusinessProviderInfoBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.adapter.MerchantDataListAdapter;
import com.dramenex.agent.homepage.adapter.ProviderDataListAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 经营数据
 */
public class BusinessDataActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * ButterKnife fills these views in onCreate and they are null before ButterKnife.bind runs.
     * onViewClicked sets roleFlag 0 for rlZsffs/tvZsffs and roleFlag 1 for rlZssh/tvZssh, so those
     * pairs are the two tab headers.
     */
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tvProductVersion)
    TextView tvProductVersion;
    @BindView(R.id.tvDealAmountToday)
    TextView tvDealAmountToday;
    @BindView(R.id.tvDealCountToday)
    TextView tvDealCountToday;
    @BindView(R.id.tvAvgPriceToday)
    TextView tvAvgPriceToday;
    @BindView(R.id.tvIncomeAmountToday)
    TextView tvIncomeAmountToday;
    @BindView(R.id.tvAddProviderToday)
    TextView tvAddProviderToday;
    @BindView(R.id.tvAddMerchantToday)
    TextView tvAddMerchantToday;
    @BindView(R.id.tvDealAmountTotal)
    TextView tvDealAmountTotal;
    @BindView(R.id.tvIncomeAmountTotal)
    TextView tvIncomeAmountTotal;
    @BindView(R.id.tvAddProviderTotal)
    TextView tvAddProviderTotal;
    @BindView(R.id.tvAddMerchantTotal)
    TextView tvAddMerchantTotal;
    @BindView(R.id.tv_yesterday_money)
    TextView tvYesterdayMoney;
    @BindView(R.id.tv_zsffs)
    TextView tvZsffs;
    @BindView(R.id.rl_zsffs)
    RelativeLayout rlZsffs;
    @BindView(R.id.tv_zssh)
    TextView tvZssh;
    @BindView(R.id.rl_zssh)
    RelativeLayout rlZssh;
    @BindView(R.id.tvDealAmount)
    TextView tvDealAmount;
    @BindView(R.id.tvDealCount)
    TextView tvDealCount;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBranchName)
    TextView tvBranchName;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.view_cancel)
    View viewCancel;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvYestoday)
    TextView tvYestoday;
    @BindView(R.id.tvYestoday2)
    TextView tvYestoday2;
    @BindView(R.id.tvTimePeriod)
    TextView tvTimePeriod;
    @BindView(R.id.tvTimePeriod2)
    TextView tvTimePeriod2;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.rvProvider)
    RecyclerView rvProvider;
    @BindView(R.id.ll_no_data1)
    LinearLayout llNoData1;
    @BindView(R.id.rvMerchant)
    RecyclerView rvMerchant;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    /**
     * One refresh layout wraps each list. The tab handlers in onViewClicked keep exactly one of
     * them visible at a time.
     */
    @BindView(R.id.srlProvider)
    SmartRefreshLayout srlProvider;
    @BindView(R.id.srlMerchant)
    SmartRefreshLayout srlMerchant;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_no_data2)
    LinearLayout llNoData2;

    /**
     * Views inside the custom time-picker layout. customLayout looks them up again each time
     * showCustomTimePicker builds a picker, so they refer to the most recent dialog and stay null
     * until the first picker is built.
     */
    private Button btnCancel;
    private Button btnSubmit;
    private TextView tvDay;
    private TextView tvMonth;
    private TextView tvPeriod;
    private LinearLayout timepicker;
    private WheelView day;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Created in initView; every network fetch in this activity goes through it.
     */
    private IHomePageModel homePageModel;

    /**
     * Parsed once in initView. The version-label handler in onViewClicked calls getData() on it,
     * which depends on initView having passed its null check.
     */
    private UserInfoBean userInfoBean;

    public static String productVersion = "0";  //0：全部；1：盛速版；2：智能版；3：宝畅版；4：易全版 5：刷脸版

    /**
     * Backing lists, passed to the adapters by reference. Fetches append each page with addAll,
     * and refreshData and resetParams clear the lists and notify the adapters.
     */
    private List<BusinessProviderInfoBean.DataBean> providerList = new ArrayList<>();
    private List<BusinessMerchantInfoBean.DataBean> merchantList = new ArrayList<>();
    private ProviderDataListAdapter providerAdapter;
    private MerchantDataListAdapter merchantAdapter;

    private int productClickTimes = 0;  //产品版本点击次数
    /**
     * Page size sent with every list request. Page counters are 1-based and page 1 means a fresh
     * list.
     */
    private int pageSize = 20;
    private int providerPage = 1;
    private int merchantPage = 1;
    /**
     * True while a list request is in flight, and both callbacks set it back to false. The
     * scroll-bottom handler checks it so it does not request another page before the previous
     * answer arrives.
     */
    private boolean providerLoading = false;
    private boolean merchantLoading = false;
    /**
     * Set when a page after the first comes back empty. It stops the scroll handler from
     * requesting more until refreshData or resetParams clears it.
     */
    private boolean providerNoMore = false;
    private boolean merchantNoMore = false;
    /**
     * Search keyword for each tab. The TextWatcher writes to the keyword of whichever tab is
     * active when the text changes.
     */
    private String providerKeyword = "";
    private String merchantKeyword = "";
    /**
     * Date filter for the provider list, with an empty string meaning "not set". One form is used
     * at a time: a single day (yesterdayProvider), a month, or a start and end pair. The picker's
     * submit clears all four before filling the chosen one.
     */
    private String startTimeProvider = "";
    private String endTimeProvider = "";
    private String monthProvider = "";
    /**
     * This initializer runs at construction, so the default day is yesterday relative to when the
     * activity was created, not when a request is sent.
     */
    private String yesterdayProvider = getYesterday();
    private String startTimeMerchant = "";
    private String endTimeMerchant = "";
    private String monthMerchant = "";
    private String yesterdayMerchant = getYesterday();
    /**
     * Date filter for the top overview. It follows the same one-form scheme as the list filters
     * and is read by getDataOverview.
     */
    private String startTimeOverview = "";
    private String endTimeOverview = "";
    private String monthOverview = "";
    private String yesterdayOverview = getYesterday();
    private String providerSeq1 = "desc";//服务商交易额排序 升序为asc，降序为desc。
    private String providerSeq2 = "";    //服务商交易笔数排序 升序为asc，降序为desc，默认空。
    private String merchantSeq1 = "desc";//商户交易额排序 升序为asc，降序为desc。
    private String merchantSeq2 = "";    //商户交易笔数排序  升序为asc，降序为desc，默认空。
    private int roleFlag = 0; //0：服务商；1：商户
    private int dateFlag = -1; //-1：昨天；0：日；1：月；2：时间段-开始时间；3：时间段-结束日期；
    private TextView tvTitle;
    private TextView tvYesterday;
    private TextView tvDayOrMonth;
    private LinearLayout llPeriod;
    private SkeletonScreen skeletonScreen;
    /**
     * Rebuilt on each showCustomTimePicker call. The dialog's cancel and submit buttons dismiss it
     * through this field.
     */
    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the ids resolve, and bind must run
        // before initView, which uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_data);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Sets up the screen and starts the first loads. When no user info is stored it finishes the
     * activity and returns early, so no listeners, adapters or fetches are set up.
     */
    private void initView() {
        homePageModel = new HomePageModelImpl();
        // Gson returns null for a null or empty JSON string, so a missing stored user reaches the
        // null check below.
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        LogUtils.e("经营数据", "userInfoBean：" + SPManager.getInstance().getUserInfoJson());

        if(userInfoBean == null || userInfoBean.getData() == null){
            ToastUtil.showShort("获取用户信息失败，请稍后再试！");
            finish();
            return;
        }

        titleBar.setTitle(userInfoBean.getData().getName());

        // The user with id 1 gets the switchable label with the switch icon, and taps on it cycle
        // the version in onViewClicked. Other users are set by channel type: type 1 shows the
        // label as "all" without an icon, and types 2 and 3 hide the label and pin productVersion
        // to that version. Any other channel type leaves productVersion unchanged. Because the
        // field is static, that is its initial "0" or whatever an earlier instance in the same
        // process left there.
        if (userInfoBean.getData().getId() == 1) {
            tvProductVersion.setVisibility(View.VISIBLE);
            productVersion = "0";
            tvProductVersion.setText("产品版本(全部)");
            Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_switch);
            tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
        } else {
            switch (userInfoBean.getData().getChannel_type()) {
                case 1:
                    tvProductVersion.setVisibility(View.VISIBLE);
                    productVersion = "0";
                    tvProductVersion.setText("产品版本(全部)");
                    tvProductVersion.setCompoundDrawables(null, null, null, null);
                    break;
                case 2:
                    tvProductVersion.setVisibility(View.GONE);
                    productVersion = "2";
                    tvProductVersion.setText("智能版");
                    tvProductVersion.setCompoundDrawables(null, null, null, null);
                    break;
                case 3:
                    tvProductVersion.setVisibility(View.GONE);
                    productVersion = "3";
                    tvProductVersion.setText("宝畅版");
                    tvProductVersion.setCompoundDrawables(null, null, null, null);
                    break;
            }
        }

        // The title bar's right action opens the product-version popup (initCrpGenderDialog).
        titleBar.setRightClickListener(() -> {
            //选择器
            initCrpGenderDialog();
        });

        // On the keyboard's search action, the active tab is refreshed only when its keyword is
        // non-empty. Returning true consumes the search action, and any other action returns false
        // for default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (roleFlag == 0) {
                            if (!TextUtils.isEmpty(providerKeyword)) {
                                refreshData(roleFlag);
                            }
                        } else {
                            if (!TextUtils.isEmpty(merchantKeyword)) {
                                refreshData(roleFlag);
                            }
                        }
                        return true;
                }
                return false;
            }
        });
        // Only onTextChanged does work. It copies the trimmed text into the active tab's keyword
        // and shows the clear control when that keyword is non-empty. Typing alone does not fetch;
        // the search action or the search button does. For example, typing "  abc " stores "abc".
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (roleFlag == 0) {
                    providerKeyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(providerKeyword)) {
                        viewCancel.setVisibility(View.VISIBLE);
                    } else {
                        viewCancel.setVisibility(View.GONE);
                    }
                } else {
                    merchantKeyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(merchantKeyword)) {
                        viewCancel.setVisibility(View.VISIBLE);
                    } else {
                        viewCancel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both refresh layouts report to this activity. onRefresh and onLoadMore act on roleFlag
        // rather than on which layout fired, which matches because only the active tab's layout is
        // visible.
        srlProvider.setRefreshHeader(new ClassicsHeader(mActivity));
        srlProvider.setRefreshFooter(new ClassicsFooter(mActivity));
        srlProvider.setOnRefreshLoadMoreListener(this);
        srlMerchant.setRefreshHeader(new ClassicsHeader(mActivity));
        srlMerchant.setRefreshFooter(new ClassicsFooter(mActivity));
        srlMerchant.setOnRefreshLoadMoreListener(this);

        // The adapters get the filter values at creation. They are sent again after each response
        // and on tab switches, so rows render against the filter in force.
        providerAdapter = new ProviderDataListAdapter(providerList);
        providerAdapter.setData(yesterdayProvider, monthProvider, startTimeProvider, endTimeProvider, roleFlag);
        rvProvider.setLayoutManager(new LinearLayoutManager(mActivity));
        rvProvider.setAdapter(providerAdapter);

        merchantAdapter = new MerchantDataListAdapter(merchantList);
        merchantAdapter.setData(yesterdayMerchant, monthMerchant, startTimeMerchant, endTimeMerchant, roleFlag);
        rvMerchant.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMerchant.setAdapter(merchantAdapter);

        // Nested scrolling is off for both lists so the outer NestedScrollView scrolls the whole
        // page. Loading more is then triggered by the scroll listener below as well as by the
        // refresh layouts.
        rvProvider.setNestedScrollingEnabled(false);
        rvMerchant.setNestedScrollingEnabled(false);

        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom-of-scroll test: scrollY equals content height minus viewport height. For
                // example, with content at 3000 px and viewport at 1800 px, this fires at scrollY
                // 1200. It then asks for the next page of whichever list is visible, unless that
                // list is still loading or has no more data.
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    // The ViewLoading progress shown here is dismissed in both fetch callbacks.
                    // finishLoadMore(30 * 1000) is a delayed fallback that closes the footer if no
                    // callback closes it sooner, for example after a failure, since onFailed does
                    // not finish the layout.
                    if (roleFlag == 0 && !providerLoading && !providerNoMore) {
                        providerPage += 1;
                        ViewLoading.showProgress(mActivity, "加载中...");
                        getProviderInfo();
                        srlProvider.finishLoadMore(30 * 1000);
                    } else if (roleFlag == 1 && !merchantLoading && !merchantNoMore) {
                        merchantPage += 1;
                        ViewLoading.showProgress(mActivity, "加载中...");
                        getMerchantInfo();
                        srlMerchant.finishLoadMore(30 * 1000);
                    }
                }
            }
        });

        // Initial loads use the defaults: yesterday for every scope, page 1, amount descending.
        // The four requests are independent and their callbacks may arrive in any order.
        getBusinessDataToday();
        getDataOverview();
        getProviderInfo();
        getMerchantInfo();
    }

    /**
     * Restarts one tab's list from page 1. It resets the page and the no-more flag and empties the
     * list at once so stale rows disappear, then fetches. The roleFlag parameter shadows the
     * field, and every caller passes the field. finishRefresh(30 * 1000) is a fallback; on success
     * the callback finishes the refresh sooner.
     */
    public void refreshData(int roleFlag) {
        if (roleFlag == 0) {
            providerPage = 1;
            providerNoMore = false;
            providerList.clear();
            providerAdapter.notifyDataSetChanged();
            getProviderInfo();
            srlProvider.finishRefresh(30 * 1000);
        } else {
            merchantPage = 1;
            merchantNoMore = false;
            merchantList.clear();
            merchantAdapter.notifyDataSetChanged();
            getMerchantInfo();
            srlMerchant.finishRefresh(30 * 1000);
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the active tab's page and fetches it. On failure the callback rolls the page
        // back. For example, going from page 2 to 3 and failing returns the counter to 2, so the
        // next load asks for page 3 again.
        if (roleFlag == 0) {
            providerPage += 1;
            getProviderInfo();
            srlProvider.finishLoadMore(30 * 1000);
        } else {
            merchantPage += 1;
            getMerchantInfo();
            srlMerchant.finishLoadMore(30 * 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the active tab from page 1 with its current filter, keyword and
        // sort.
        refreshData(roleFlag);
    }

    /**
     * 自定义选时间
     */
    private void showCustomTimePicker(int taskFlag) {
        // Builds a new picker every time it is shown. taskFlag 0 targets the overview filter and
        // the top label tvTimePeriod; taskFlag 1 targets the active tab's list filter and
        // tvTimePeriod2. The library's onTimeSelect result is not used. Instead, the change
        // listener copies wheel moves into text views, and the custom submit button reads those
        // text views.
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLayoutRes(R.layout.dialog_date_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        btnCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit = v.findViewById(R.id.btnSubmit);
                        tvTitle = v.findViewById(R.id.tvTitle);
                        tvYesterday = v.findViewById(R.id.tvYesterday);
                        tvDay = v.findViewById(R.id.tvDay);
                        tvMonth = v.findViewById(R.id.tvMonth);
                        tvPeriod = v.findViewById(R.id.tvPeriod);
                        tvDayOrMonth = v.findViewById(R.id.tvDayOrMonth);
                        tvStartTime = v.findViewById(R.id.tvStartTime);
                        tvEndTime = v.findViewById(R.id.tvEndTime);
                        llPeriod = v.findViewById(R.id.llPeriod);
                        timepicker = v.findViewById(R.id.timepicker);
                        day = v.findViewById(R.id.day);
                        // The wheel change listener also reads dateFlag. With it at -1, wheel
                        // moves match no branch and write nowhere until a mode is chosen.
                        dateFlag = -1;
                        tvDayOrMonth.setText(getYesterday());
                        tvDayOrMonth.setVisibility(View.VISIBLE);
                        llPeriod.setVisibility(View.GONE);
                        timepicker.setVisibility(View.INVISIBLE);

                        if (taskFlag == 0) {
                            if (!TextUtils.isEmpty(startTimeOverview)) {
                                tvStartTime.setText(startTimeOverview);
                            }
                            if (!TextUtils.isEmpty(endTimeOverview)) {
                                tvEndTime.setText(endTimeOverview);
                            }
                        } else if (taskFlag == 1) {
                            if (roleFlag == 0) {
                                if (!TextUtils.isEmpty(startTimeProvider)) {
                                    tvStartTime.setText(startTimeProvider);
                                }
                            } else {
                                if (roleFlag == 1) {
                                    if (!TextUtils.isEmpty(startTimeMerchant)) {
                                        tvStartTime.setText(startTimeMerchant);
                                    }
                                }
                            }
                            if (roleFlag == 0) {
                                if (!TextUtils.isEmpty(endTimeProvider)) {
                                    tvEndTime.setText(endTimeProvider);
                                }
                            } else {
                                if (roleFlag == 1) {
                                    if (!TextUtils.isEmpty(endTimeMerchant)) {
                                        tvEndTime.setText(endTimeMerchant);
                                    }
                                }
                            }
                        }

                        //昨天\日\月\时间段
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Submit applies the mode in dateFlag: -1 is yesterday, 0 a day, 1
                                // a month, and 2 or 3 a range (3 only means the end field was
                                // being edited). The target scope's four date fields are cleared
                                // first so only the chosen form is sent. An empty day or month
                                // field falls back to today or the current month.
                                if (taskFlag == 0) {
                                    //经营数据-顶部时间选择器
                                    startTimeOverview = "";
                                    endTimeOverview = "";
                                    monthOverview = "";
                                    yesterdayOverview = "";


                                    if (dateFlag == -1) {
                                        yesterdayOverview = getYesterday();
                                        tvTimePeriod.setText("昨天");
                                    } else if (dateFlag == 0) {
                                        // The chosen day goes into yesterdayOverview, so that
                                        // field holds any single day, not only yesterday. For
                                        // example, day mode with the wheel on a date writes that
                                        // date, formatted by DateTimeUtil.format.
                                        if (TextUtils.isEmpty(tvDayOrMonth.getText().toString())) {
                                            yesterdayOverview = DateTimeUtil.format(new Date());
                                        } else {
                                            yesterdayOverview = tvDayOrMonth.getText().toString();
                                        }
                                        tvTimePeriod.setText(yesterdayOverview);
                                    } else if (dateFlag == 1) {
                                        if (TextUtils.isEmpty(tvDayOrMonth.getText().toString())) {
                                            monthOverview = DateTimeUtil.formatMonth(new Date());
                                        } else {
                                            monthOverview = tvDayOrMonth.getText().toString();
                                        }
                                        tvTimePeriod.setText(monthOverview);
                                    } else if (dateFlag == 2 || dateFlag == 3) {
                                        startTimeOverview = tvStartTime.getText().toString();
                                        endTimeOverview = tvEndTime.getText().toString();
                                        // If start or end is missing, a toast is shown and the
                                        // return skips both getDataOverview and the dismiss below,
                                        // so the dialog stays open for correction.
                                        if (TextUtils.isEmpty(startTimeOverview) || TextUtils.isEmpty(endTimeOverview)) {
                                            ToastUtil.showShort("开始日期或结束日期不能为空！");
                                            startTimeOverview = "";
                                            endTimeOverview = "";
                                            return;
                                        } else {
                                            tvTimePeriod.setText(startTimeOverview + "至" + endTimeOverview);
                                        }
                                    }
                                    getDataOverview();
                                } else if (taskFlag == 1) {
                                    //底部时间选择器
                                    if ((dateFlag == 2 || dateFlag == 3) && (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString()))) {
                                        ToastUtil.showShort("开始日期或结束日期不能为空！");
                                        return;
                                    }
                                    if (roleFlag == 0) {
                                        startTimeProvider = "";
                                        endTimeProvider = "";
                                        monthProvider = "";
                                        yesterdayProvider = "";
                                    } else if (roleFlag == 1) {
                                        startTimeMerchant = "";
                                        endTimeMerchant = "";
                                        monthMerchant = "";
                                        yesterdayMerchant = "";
                                    }

                                    // In yesterday mode the label always ends as "昨天", whichever
                                    // tab is active.
                                    if (dateFlag == -1) {
                                        if (roleFlag == 0) {
                                            yesterdayProvider = getYesterday();
                                            tvTimePeriod2.setText("");
                                        } else if (roleFlag == 1) {
                                            yesterdayMerchant = getYesterday();
                                            tvTimePeriod2.setText("");
                                        }
                                        tvTimePeriod2.setText("昨天");
                                    } else if (dateFlag == 0) {
                                        if (TextUtils.isEmpty(tvDayOrMonth.getText().toString())) {
                                            if (roleFlag == 0) {
                                                yesterdayProvider = DateTimeUtil.format(new Date());
                                                tvTimePeriod2.setText(yesterdayProvider);
                                            } else if (roleFlag == 1) {
                                                yesterdayMerchant = DateTimeUtil.format(new Date());
                                                tvTimePeriod2.setText(yesterdayMerchant);
                                            }
                                        } else {
                                            if (roleFlag == 0) {
                                                yesterdayProvider = tvDayOrMonth.getText().toString();
                                                // When the chosen day equals yesterday, the bottom
                                                // label is blanked instead of showing the date. The
                                                // tab-switch cases in onViewClicked follow the same
                                                // rule when they restore the label.
                                                if (yesterdayProvider.equals(getYesterday())) {
                                                    tvTimePeriod2.setText("");
                                                } else {
                                                    tvTimePeriod2.setText(yesterdayProvider);
                                                }
                                            } else if (roleFlag == 1) {
                                                yesterdayMerchant = tvDayOrMonth.getText().toString();
                                                if (yesterdayMerchant.equals(getYesterday())) {
                                                    tvTimePeriod2.setText("");
                                                } else {
                                                    tvTimePeriod2.setText(yesterdayMerchant);
                                                }
                                            }

                                        }
                                    } else if (dateFlag == 1) {
                                        if (TextUtils.isEmpty(tvDayOrMonth.getText().toString())) {
                                            if (roleFlag == 0) {
                                                monthProvider = DateTimeUtil.formatMonth(new Date());
                                                tvTimePeriod2.setText(monthProvider);
                                            } else if (roleFlag == 1) {
                                                monthMerchant = DateTimeUtil.formatMonth(new Date());
                                                tvTimePeriod2.setText(monthMerchant);
                                            }
                                        } else {
                                            if (roleFlag == 0) {
                                                monthProvider = tvDayOrMonth.getText().toString();
                                                tvTimePeriod2.setText(monthProvider);
                                            } else if (roleFlag == 1) {
                                                monthMerchant = tvDayOrMonth.getText().toString();
                                                tvTimePeriod2.setText(monthMerchant);
                                            }
                                        }
                                    } else if (dateFlag == 2 || dateFlag == 3) {
                                        if (roleFlag == 0) {
                                            startTimeProvider = tvStartTime.getText().toString();
                                            endTimeProvider = tvEndTime.getText().toString();
                                            if (TextUtils.isEmpty(startTimeProvider) || TextUtils.isEmpty(endTimeProvider)) {
                                                ToastUtil.showShort("开始日期或结束日期不能为空！");
                                                startTimeProvider = "";
                                                endTimeProvider = "";
                                                // The return keeps the picker open.
                                                return;
                                            } else {
                                                tvTimePeriod2.setText(startTimeProvider + "至" + endTimeProvider);
                                            }
                                        } else if (roleFlag == 1) {
                                            startTimeMerchant = tvStartTime.getText().toString();
                                            endTimeMerchant = tvEndTime.getText().toString();
                                            if (TextUtils.isEmpty(startTimeMerchant) || TextUtils.isEmpty(endTimeMerchant)) {
                                                ToastUtil.showShort("开始日期或结束日期不能为空！");
                                                startTimeMerchant = "";
                                                endTimeMerchant = "";
                                                return;
                                            } else {
                                                tvTimePeriod2.setText(startTimeMerchant + "至" + endTimeMerchant);
                                            }
                                        }
                                    }
                                    // Restarts the active tab from page 1 with the new filter. The
                                    // adapter's setData follows in the fetch callback.
                                    refreshData(roleFlag);
                                }
                                // Reached only when no validation return fired above, so a
                                // rejected range keeps the dialog open.
                                pvTime.dismiss();
                            }
                        });

                        //X
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });

                        //昨天
                        tvYesterday.setOnClickListener(new View.OnClickListener() {
                            // Each mode button sets dateFlag, shows or hides the day/month text,
                            // the range row and the wheels, then highlights itself through
                            // setDlgBtnStyle. Yesterday mode hides the wheels because its date is
                            // fixed.
                            @Override
                            public void onClick(View v) {
                                dateFlag = -1;
                                tvDayOrMonth.setText(getYesterday());
                                tvDayOrMonth.setVisibility(View.VISIBLE);
                                llPeriod.setVisibility(View.GONE);
                                timepicker.setVisibility(View.INVISIBLE);
                                setDlgBtnStyle(0);
                            }
                        });

                        //日
                        tvDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pre-fills today's date so that submitting without moving the
                                // wheel still has a day to send.
                                dateFlag = 0;
                                tvDayOrMonth.setText(DateTimeUtil.format(new Date()));
                                tvDayOrMonth.setVisibility(View.VISIBLE);
                                llPeriod.setVisibility(View.GONE);
                                timepicker.setVisibility(View.VISIBLE);
                                day.setVisibility(View.VISIBLE);
                                setDlgBtnStyle(1);
                            }
                        });

                        //月
                        tvMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pre-fills the current month and hides the day wheel, so the
                                // wheel only picks a year and month.
                                dateFlag = 1;
                                tvDayOrMonth.setText(DateTimeUtil.formatMonth(new Date()));
                                tvDayOrMonth.setVisibility(View.VISIBLE);
                                llPeriod.setVisibility(View.GONE);
                                timepicker.setVisibility(View.VISIBLE);
                                day.setVisibility(View.GONE);
                                setDlgBtnStyle(2);
                            }
                        });

                        //时间段
                        tvPeriod.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Range mode starts by editing the start field (dateFlag 2);
                                // tapping the end field switches to 3.
                                dateFlag = 2;
                                tvDayOrMonth.setVisibility(View.GONE);
                                llPeriod.setVisibility(View.VISIBLE);
                                timepicker.setVisibility(View.VISIBLE);
                                day.setVisibility(View.VISIBLE);
                                setDlgBtnStyle(3);
                            }
                        });

                        //具体日期/月
                        tvDayOrMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                        //开始日期
                        tvStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Chooses which range field the wheel writes into, and the blue
                                // outline marks the field being edited.
                                dateFlag = 2;
                                tvStartTime.setBackground(ContextCompat.getDrawable(BusinessDataActivity.this, R.drawable.bg_line_blue));
                                tvEndTime.setBackground(ContextCompat.getDrawable(BusinessDataActivity.this, R.drawable.bg_commercial_3));
                            }
                        });

                        //结束日期
                        tvEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dateFlag = 3;
                                tvStartTime.setBackground(ContextCompat.getDrawable(BusinessDataActivity.this, R.drawable.bg_commercial_3));
                                tvEndTime.setBackground(ContextCompat.getDrawable(BusinessDataActivity.this, R.drawable.bg_line_blue));
                            }
                        });

                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (dateFlag == 0) {
                            tvDayOrMonth.setText(DateTimeUtil.format(date));
                        } else if (dateFlag == 1) {
                            tvDayOrMonth.setText(DateTimeUtil.formatMonth(date));
                        } else if (dateFlag == 2) {
                            tvStartTime.setText(DateTimeUtil.format(date));
                        } else if (dateFlag == 3) {
                            tvEndTime.setText(DateTimeUtil.format(date));
                        }
                        LogUtils.e("经营数据", "日期选择器：" + DateTimeUtil.format(date));
                    }
                })
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray))
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)//是否显示为对话框样式
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();

        // A picker built with isDialog(true) has a Dialog. Its container is stretched to full
        // width and pinned to the bottom, and the window gets a slide animation and zero padding
        // so the sheet sits flush with the screen edges.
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
     * 今日经营数据
     */
    public void getBusinessDataToday() {
        // Fetches today's figures for the current productVersion only, so date filters and lists
        // do not affect it. On failure the views keep their previous text and the error is only
        // logged.
        homePageModel.getBusinessDataToday(productVersion, new DataCallBack<BusinessDataTodayBean>() {
            @Override
            public void onSuccessful(BusinessDataTodayBean data) {
                LogUtils.e("经营数据resp", "BusinessDataTodayBean：" + new Gson().toJson(data));

                tvDealAmountToday.setText(data.getData().getTrade_money());
                tvDealCountToday.setText(data.getData().getTotal_number());
                tvAvgPriceToday.setText(data.getData().getUnit_price());
                tvIncomeAmountToday.setText(data.getData().getIncome_amount());
                tvAddProviderToday.setText(data.getData().getAdd_channel());
                tvAddMerchantToday.setText(data.getData().getAdd_merchant());
            }

            @Override
            public void onFailed(String msg, String code) {
                LogUtils.e("经营数据resp", "BusinessDataTodayBean：" + code + "-" + msg);
            }
        });
    }

    /**
     * 经营数据总览
     */
    public void getDataOverview() {
        // Sends the overview filter. Usually only one of the day, month or range values is
        // non-empty, because the picker's submit clears the others.
        homePageModel.getDataOverview(productVersion, yesterdayOverview, monthOverview, startTimeOverview,
                endTimeOverview, new DataCallBack<BusinessDataOverviewBean>() {
                    @Override
                    public void onSuccessful(BusinessDataOverviewBean data) {
                        LogUtils.e("经营数据resp", "BusinessDataOverviewBean：" + new Gson().toJson(data));

                        tvDealAmountTotal.setText(data.getData().getTrade_money());
                        tvIncomeAmountTotal.setText(data.getData().getIncome_amount());
                        tvAddProviderTotal.setText(data.getData().getAdd_channel());
                        tvAddMerchantTotal.setText(data.getData().getAdd_merchant());
                    }

                    @Override
                    public void onFailed(String msg, String code) {
                        LogUtils.e("经营数据resp", "BusinessDataOverviewBean：" + code + "-" + msg);
                    }
                });
    }

    /**
     * 服务商数据列表
     */
    public void getProviderInfo() {
        // Marks the provider list busy until either callback runs. The request carries the
        // provider tab's keyword, page, date filter and sort pair. One of the two sort values is
        // normally empty, because tapping a header clears the other.
        providerLoading = true;
        homePageModel.getProviderInfo(productVersion, "", pageSize, providerPage, providerKeyword, yesterdayProvider, monthProvider, startTimeProvider,
                endTimeProvider, providerSeq1, providerSeq2, new DataCallBack<BusinessProviderInfoBean>() {
                    @Override
                    public void onSuccessful(BusinessProviderInfoBean data) {
                        ViewLoading.dismissProgress();
                        providerLoading = false;
                        LogUtils.e("经营数据resp", "BusinessProviderInfoBean：" + new Gson().toJson(data));

                        // Non-empty pages are appended. An empty answer on page 1 only ends the
                        // refresh, leaving the list empty and the no-data view shown. An empty
                        // answer on a later page marks the end of data. For example, pages 1 and 2
                        // with 20 rows each, then an empty page 3, sets providerNoMore and shows
                        // the footer's no-more state while the 40 rows stay.
                        if (data.getData() != null && data.getData().size() > 0) {
                            providerList.addAll(data.getData());

                            if (providerPage == 1) {
                                srlProvider.finishRefresh();
                            } else {
                                srlProvider.finishLoadMore();
                            }
                        } else {
                            if (providerPage != 1) {
                                providerNoMore = true;
                                srlProvider.finishLoadMoreWithNoMoreData();
                            } else {
                                srlProvider.finishRefresh();
                            }
                        }

                        // The empty state depends on the total rows held, not on the last page
                        // received.
                        if(providerList.size() > 0){
                            llNoData1.setVisibility(View.GONE);
                        }else{
                            llNoData1.setVisibility(View.VISIBLE);
                        }
                        // Sends the current filter values and the active tab to the adapter before
                        // redrawing, so the rows render against them.
                        providerAdapter.setData(yesterdayProvider, monthProvider, startTimeProvider, endTimeProvider, roleFlag);
                        providerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String msg, String code) {
                        ViewLoading.dismissProgress();
                        providerLoading = false;
                        // Rolls back the page advanced by a load-more so the same page is
                        // requested next time. Page 1 stays 1.
                        if (providerPage > 1) {
                            providerPage -= 1;
                        }
                        LogUtils.e("经营数据resp", "BusinessProviderInfoBean：" + code + "-" + msg);
                    }
                });
    }

    /**
     * 商户数据列表
     */
    public void getMerchantInfo() {
        merchantLoading = true;
        // Mirrors getProviderInfo for the merchant tab, using its own page, busy and no-more
        // flags, keyword, date filter, sort pair, list and empty view.
        homePageModel.getMerchantInfo(productVersion, "", pageSize, merchantPage, merchantKeyword, yesterdayMerchant, monthMerchant, startTimeMerchant,
                endTimeMerchant, merchantSeq1, merchantSeq2, new DataCallBack<BusinessMerchantInfoBean>() {
                    @Override
                    public void onSuccessful(BusinessMerchantInfoBean data) {
                        ViewLoading.dismissProgress();
                        merchantLoading = false;
                        LogUtils.e("经营数据", "getMerchantInfo：" + new Gson().toJson(data));

                        // The same page rules as the provider list: append when non-empty, end the
                        // refresh on an empty page 1, and mark no more data on an empty later
                        // page.
                        if (data.getData() != null && data.getData().size() > 0) {
                            merchantList.addAll(data.getData());

                            if (merchantPage == 1) {
                                srlMerchant.finishRefresh();
                            } else {
                                srlMerchant.finishLoadMore();
                            }
                        } else {
                            if (merchantPage != 1) {
                                merchantNoMore = true;
                                srlMerchant.finishLoadMoreWithNoMoreData();
                            } else {
                                srlMerchant.finishRefresh();
                            }
                        }

                        if(merchantList.size() > 0){
                            llNoData2.setVisibility(View.GONE);
                        }else{
                            llNoData2.setVisibility(View.VISIBLE);
                        }

                        merchantAdapter.setData(yesterdayMerchant, monthMerchant, startTimeMerchant, endTimeMerchant, roleFlag);
                        merchantAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String msg, String code) {
                        ViewLoading.dismissProgress();
                        merchantLoading = false;
                        // Same rollback as the provider list, so a failed load-more retries the
                        // same merchant page.
                        if (merchantPage > 1) {
                            merchantPage -= 1;
                        }
                        LogUtils.e("经营数据", "getMerchantInfo：" + code + "-" + msg);
                    }
                });
    }

    /**
     * A single click handler for the bound views. Tab switches only restyle and re-point state
     * without fetching, so each tab keeps its own list, page, keyword, filter and sort between
     * switches. The other cases change a filter, sort or version and then fetch again.
     */
    @OnClick({R.id.rl_zsffs, R.id.rl_zssh, R.id.tvDealAmount, R.id.tvDealCount, R.id.tvProductVersion, R.id.view_cancel, R.id.tvSearch,
            R.id.tv_time_layout, R.id.tv_time_layout2, R.id.tvYestoday2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zsffs:
                // Provider tab. The second sort header reads "新增商户" here and "交易笔数" on the
                // merchant tab. Both adapters receive the new roleFlag.
                roleFlag = 0;
                etSearch.setHint("服务商名称");
                tvDealCount.setText("新增商户");
                tvZsffs.setTextColor(getResources().getColor(R.color.merchant_detail_channel_type));
                tvZsffs.setBackground(getResources().getDrawable(R.drawable.bg_income_tab_active));
                tvZsffs.setTypeface(null, Typeface.BOLD);//字体粗体
                tvZssh.setTextColor(getResources().getColor(R.color.text_color_5));
                tvZssh.setBackground(null);
                tvZssh.setTypeface(null, Typeface.NORMAL);//字体普通
                srlProvider.setVisibility(View.VISIBLE);
                srlMerchant.setVisibility(View.GONE);
                providerAdapter.setData(yesterdayProvider, monthProvider, startTimeProvider, endTimeProvider, roleFlag);
                merchantAdapter.setData(yesterdayMerchant, monthMerchant, startTimeMerchant, endTimeMerchant, roleFlag);

                // Header icons follow this tab's sort values: "asc" shows ic_seq_desc, "desc"
                // shows ic_seq_asc, and an empty value shows ic_seq_default. The same mapping is
                // used wherever these icons are set.
                if (providerSeq1.equals("asc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else if (providerSeq1.equals("desc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                if (providerSeq2.equals("asc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else if (providerSeq2.equals("desc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                // Restores the bottom date label from this tab's filter: blank for yesterday, the
                // date for another day, the month, or "start至end" for a range. If none is set, the
                // label keeps its previous text.
                if (!TextUtils.isEmpty(yesterdayProvider)) {
                    if (yesterdayProvider.equals(getYesterday())) {
                        tvTimePeriod2.setText("");
                    } else {
                        tvTimePeriod2.setText(yesterdayProvider);
                    }
                } else if (!TextUtils.isEmpty(monthProvider)) {
                    tvTimePeriod2.setText(monthProvider);
                } else if (!TextUtils.isEmpty(startTimeProvider) && !TextUtils.isEmpty(endTimeProvider)) {
                    tvTimePeriod2.setText(startTimeProvider + "至" + endTimeProvider);
                }
                break;
            case R.id.rl_zssh:
                // Merchant tab, handled the same way as the provider case using the merchant
                // fields.
                roleFlag = 1;
                etSearch.setHint("商户名称");
                tvDealCount.setText("交易笔数");
                tvZssh.setTextColor(getResources().getColor(R.color.merchant_detail_channel_type));
                tvZssh.setBackground(getResources().getDrawable(R.drawable.bg_income_tab_active));
                tvZssh.setTypeface(null, Typeface.BOLD);//字体粗体
                tvZsffs.setTextColor(getResources().getColor(R.color.text_color_5));
                tvZsffs.setBackground(null);
                tvZsffs.setTypeface(null, Typeface.NORMAL);//字体普通
                srlProvider.setVisibility(View.GONE);
                srlMerchant.setVisibility(View.VISIBLE);
                providerAdapter.setData(yesterdayProvider, monthProvider, startTimeProvider, endTimeProvider, roleFlag);
                merchantAdapter.setData(yesterdayMerchant, monthMerchant, startTimeMerchant, endTimeMerchant, roleFlag);

                if (merchantSeq1.equals("asc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else if (merchantSeq1.equals("desc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                if (merchantSeq2.equals("asc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else if (merchantSeq2.equals("desc")) {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                if (!TextUtils.isEmpty(yesterdayMerchant)) {
                    if (yesterdayMerchant.equals(getYesterday())) {
                        tvTimePeriod2.setText("");
                    } else {
                        tvTimePeriod2.setText(yesterdayMerchant);
                    }
                } else if (!TextUtils.isEmpty(monthMerchant)) {
                    tvTimePeriod2.setText(monthMerchant);
                } else if (!TextUtils.isEmpty(startTimeMerchant) && !TextUtils.isEmpty(endTimeMerchant)) {
                    tvTimePeriod2.setText(startTimeMerchant + "至" + endTimeMerchant);
                }
                break;
            case R.id.tvProductVersion:
                // Cycles the version on each tap. For id 1, the tap count mod 4 picks "1", "2",
                // "3", then "0": the first tap gives "1" and the fourth gives "0" ("all"). For
                // channel type 1, the count mod 3 picks "1", "3", then "0", never "2".
                // productClickTimes is not reset, so the cycle continues from where it stopped.
                LogUtils.e("getId", "" + userInfoBean.getData().getChannel_type());
                if (userInfoBean.getData().getId() == 1) {
                    productClickTimes++;
                    LogUtils.e("经营数据", "productClickTimes：" + productClickTimes);
                    if (productClickTimes % 4 == 0) {
                        productVersion = "0";
                        tvProductVersion.setText("产品版本(全部)");
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_switch);
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (productClickTimes % 4 == 1) {
                        productVersion = "1";
                        tvProductVersion.setText("盛速版");
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else if (productClickTimes % 4 == 2) {
                        productVersion = "2";
                        tvProductVersion.setText("智能版");
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else if (productClickTimes % 4 == 3) {
                        productVersion = "3";
                        tvProductVersion.setText("宝畅版");
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else if (userInfoBean.getData().getChannel_type() == 1) {
                    productClickTimes++;
                    LogUtils.e("经营数据", "productClickTimes：" + productClickTimes);
                    if (productClickTimes % 3 == 0) {
                        productVersion = "0";
                        tvProductVersion.setText("产品版本(全部)");
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_switch);
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (productClickTimes % 3 == 1) {
                        productVersion = "1";
                        tvProductVersion.setText("盛速版");
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else if (productClickTimes % 3 == 2) {
                        productVersion = "3";
                        tvProductVersion.setText("宝畅版");
                        tvProductVersion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                // Runs after every tap, even for a user whose version cannot change. It resets all
                // filters and reloads the four datasets for the current version. resetParams
                // empties the lists first so the page-1 answers do not append to old rows.
                resetParams();
                getBusinessDataToday();
                getDataOverview();
                getProviderInfo();
                getMerchantInfo();
                break;

            // Amount sort: "asc" and "desc" alternate and an empty value becomes "desc". The count
            // sort is cleared so only one column orders the list. For example, the defaults
            // "desc"/"" become "asc"/"" after a tap, and a following tap on the count header gives
            // ""/"desc". The tab then restarts from page 1.
            case R.id.tvDealAmount://交易额/次/升降序
                if (roleFlag == 0) {
                    if (providerSeq1.equals("asc")) {
                        providerSeq1 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (providerSeq1.equals("desc")) {
                        providerSeq1 = "asc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else {
                        providerSeq1 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    }
                    providerSeq2 = "";
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    if (merchantSeq1.equals("asc")) {
                        merchantSeq1 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (merchantSeq1.equals("desc")) {
                        merchantSeq1 = "asc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else {
                        merchantSeq1 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    }
                    merchantSeq2 = "";
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                LogUtils.e("经营数据", "seq1：" + providerSeq1 + " - " + merchantSeq1);
                refreshData(roleFlag);
                break;
            case R.id.tvDealCount:
                // Same toggling for the count column, which clears the amount sort instead.
                if (roleFlag == 0) {
                    if (providerSeq2.equals("asc")) {
                        providerSeq2 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (providerSeq2.equals("desc")) {
                        providerSeq2 = "asc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else {
                        providerSeq2 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    }
                    providerSeq1 = "";
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                } else {
                    if (merchantSeq2.equals("asc")) {
                        merchantSeq2 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else if (merchantSeq2.equals("desc")) {
                        merchantSeq2 = "asc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_desc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    } else {
                        merchantSeq2 = "desc";
                        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
                        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                    }
                    merchantSeq1 = "";
                    Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
                    tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
                }

                LogUtils.e("经营数据", "seq2：" + providerSeq2 + " - " + merchantSeq2);
                refreshData(roleFlag);
                break;

            case R.id.view_cancel:
                //清空商户搜索框
                if (roleFlag == 0) {
                    providerKeyword = "";
                } else {
                    merchantKeyword = "";
                }
                etSearch.setText("");
                refreshData(roleFlag);
                break;

            case R.id.tvSearch://搜索
                // Refreshes even when the keyword is empty, unlike the keyboard search action.
                refreshData(roleFlag);
                break;

            case R.id.tvYestoday2://昨天(底部)
                // Quick "yesterday" filter for the active tab. It sets the day, clears the month
                // and range, blanks the label and highlights this button, then restarts the list.
                if (roleFlag == 0) {
                    yesterdayProvider = getYesterday();
                    monthProvider = "";
                    startTimeProvider = "";
                    endTimeProvider = "";
                } else if (roleFlag == 1) {
                    yesterdayMerchant = getYesterday();
                    monthMerchant = "";
                    startTimeMerchant = "";
                    endTimeMerchant = "";
                }
                tvTimePeriod2.setText("");
                tvYestoday2.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvYestoday2.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_common_tangle_blue_25));
                refreshData(roleFlag);
                break;

            case R.id.tv_time_layout://按时间查询--顶部
                // Opens the picker for the overview filter.
                showCustomTimePicker(0);
                break;
            case R.id.tv_time_layout2://按时间查询--底部
                // Opens the picker for the active tab. The dialog does not block, so the setData
                // calls below use the filter as it stands before the user submits.
                showCustomTimePicker(1);
                providerAdapter.setData(yesterdayProvider, monthProvider, startTimeProvider, endTimeProvider, roleFlag);
                merchantAdapter.setData(yesterdayMerchant, monthMerchant, startTimeMerchant, endTimeMerchant, roleFlag);
                break;
        }
    }

    /**
     * This restores every filter to its construction-time default, including roleFlag 0 and
     * dateFlag -1. It also resets the labels and sort icons using the shared icon mapping. The
     * lists are cleared and the adapters are notified at once; the page-1 responses that follow
     * fill them again.
     */
    private void resetParams() {
        providerPage = 1;
        merchantPage = 1;
        providerKeyword = "";
        merchantKeyword = "";
        startTimeProvider = "";
        endTimeProvider = "";
        monthProvider = "";
        yesterdayProvider = getYesterday();
        startTimeMerchant = "";
        endTimeMerchant = "";
        monthMerchant = "";
        yesterdayMerchant = getYesterday();
        startTimeOverview = "";
        endTimeOverview = "";
        monthOverview = "";
        yesterdayOverview = getYesterday();
        providerSeq1 = "desc";
        providerSeq2 = "";    //服务商交易笔数排序 升序为asc，降序为desc，默认空。
        merchantSeq1 = "desc"; //商户交易额排序 升序为asc，降序为desc。
        merchantSeq2 = "";   //商户交易笔数排序  升序为asc，降序为desc，默认空。
        roleFlag = 0; //0：服务商；1：商户
        // Goes through the provider-tab case of onViewClicked to restyle the tabs, show the
        // provider list and send the filters to the adapters. That case is separate from the
        // version case that calls resetParams, so the call does not come back here. The label it
        // writes is overwritten below.
        onViewClicked(rlZsffs);
        dateFlag = -1;
        providerNoMore = false;
        merchantNoMore = false;

        // Set after the tab switch so these texts replace what onViewClicked wrote.
        tvTimePeriod.setText("按时间查询");
        tvTimePeriod2.setText("按时间查询");
        Drawable dw = ContextCompat.getDrawable(this, R.mipmap.ic_seq_asc);
        tvDealAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
        Drawable dw2 = ContextCompat.getDrawable(this, R.mipmap.ic_seq_default);
        tvDealCount.setCompoundDrawablesWithIntrinsicBounds(null, null, dw2, null);

        providerList.clear();
        merchantList.clear();
        providerAdapter.notifyDataSetChanged();
        merchantAdapter.notifyDataSetChanged();
    }

    /**
     * Computes yesterday with Calendar and formats it with DateTimeUtil.format, the same formatter
     * the picker uses for days, so equality checks against picker text line up. Calendar.add rolls
     * across month and year boundaries, so on the first of a month it yields the last day of the
     * previous month.
     */
    private String getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return DateTimeUtil.format(calendar.getTime());
    }

    /**
     * 设置dialog按钮样式
     */
    private void setDlgBtnStyle(int index) {
        // Resets all four mode buttons to the inactive style, then highlights by index: 0
        // yesterday, 1 day, 2 month, 3 range. Any other index leaves them all inactive.
        tvYesterday.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_3));
        tvDay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_3));
        tvMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_3));
        tvPeriod.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_3));

        tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.text_color_5));
        tvDay.setTextColor(ContextCompat.getColor(this, R.color.text_color_5));
        tvMonth.setTextColor(ContextCompat.getColor(this, R.color.text_color_5));
        tvPeriod.setTextColor(ContextCompat.getColor(this, R.color.text_color_5));

        if (index == 0) {
            tvYesterday.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_1));
            tvYesterday.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (index == 1) {
            tvDay.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_1));
            tvDay.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (index == 2) {
            tvMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_1));
            tvMonth.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (index == 3) {
            tvPeriod.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_commercial_1));
            tvPeriod.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    //产品版本
    private void initCrpGenderDialog() {
        // Product-version popup. The checkboxes act as a single-choice group: each row and each
        // checkbox checks its own box, clears the others and writes productVersion at once. The
        // close button restores the value captured on opening. The enter button resets filters,
        // reloads everything and shows the version name in the title bar.
        View mView = View.inflate(mActivity, R.layout.dialog_pro_version_layout, null);
        ImageView ivCancel = mView.findViewById(R.id.tv_close_btn);
        LinearLayout all = mView.findViewById(R.id.pro_version_all);
        LinearLayout znPro = mView.findViewById(R.id.pro_version_zhineng);
        LinearLayout bzPro = mView.findViewById(R.id.pro_version_bz);
        LinearLayout cxPro = mView.findViewById(R.id.pro_version_zn);
        LinearLayout ehPro = mView.findViewById(R.id.pro_version_cx);
        LinearLayout sleepPro = mView.findViewById(R.id.pro_version_face);

        CheckBox cb_remember_all = mView.findViewById(R.id.cb_remember_all);
        CheckBox cb_znPro = mView.findViewById(R.id.cb_remember_zhineng);
        CheckBox cb_bzPro = mView.findViewById(R.id.cb_remember_bz);
        CheckBox cb_cxPro = mView.findViewById(R.id.cb_remember_yq);
        CheckBox cb_ehPro = mView.findViewById(R.id.cb_remember_cx);
        CheckBox cb_sleepPro = mView.findViewById(R.id.cb_remember_face);
        TextView tv_enter = mView.findViewById(R.id.ll_enter_btn);

        cb_remember_all.setChecked(false);
        cb_znPro.setChecked(false);
        cb_bzPro.setChecked(false);
        cb_cxPro.setChecked(false);
        cb_ehPro.setChecked(false);
        cb_sleepPro.setChecked(false);
        // Maps the current version to a checkbox: "0" all, "1" cb_bzPro, "2" cb_znPro, "3"
        // cb_ehPro, "4" cb_cxPro, "5" cb_sleepPro. Any other value leaves all boxes unchecked.
        if (productVersion.equals("0")) {
            cb_remember_all.setChecked(true);
        } else if (productVersion.equals("1")) {
            cb_bzPro.setChecked(true);
        } else if (productVersion.equals("2")) {
            cb_znPro.setChecked(true);
        } else if (productVersion.equals("3")) {
            cb_ehPro.setChecked(true);
        } else if (productVersion.equals("4")) {
            cb_cxPro.setChecked(true);
        } else if (productVersion.equals("5")) {
            cb_sleepPro.setChecked(true);
        }

        // The popup wraps the inflated view and is shown at the end, after all listeners are
        // attached.
        PopupLayout popupLayout = PopupLayout.init(mActivity, mView);
        // Captured because the listeners below change the static productVersion before the user
        // confirms.
        final String previousVersion = productVersion;
        cb_remember_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs. Forcing it back to
                // checked means tapping the already selected box keeps it selected.
                cb_remember_all.setChecked(true);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "0";
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(true);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "0";
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productVersion = previousVersion;
                popupLayout.dismiss();
            }
        });

        // Each row and its checkbox have the same effect. This pair selects version "2".
        znPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(true);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "2";
            }
        });
        cb_znPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(true);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "2";
            }
        });
        // Row and checkbox for version "1".
        bzPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(true);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "1";
            }
        });
        cb_bzPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(true);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "1";
            }
        });
        // Row and checkbox for version "4".
        cxPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(true);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "4";
            }
        });
        cb_cxPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(true);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(false);

                productVersion = "4";
            }
        });
        // Row and checkbox for version "3".
        ehPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(true);
                cb_sleepPro.setChecked(false);

                productVersion = "3";
            }
        });
        cb_ehPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(true);
                cb_sleepPro.setChecked(false);

                productVersion = "3";
            }
        });
        // Checkbox and row for version "5".
        cb_sleepPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(true);

                productVersion = "5";
            }
        });
        sleepPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_remember_all.setChecked(false);
                cb_znPro.setChecked(false);
                cb_bzPro.setChecked(false);
                cb_cxPro.setChecked(false);
                cb_ehPro.setChecked(false);
                cb_sleepPro.setChecked(true);

                productVersion = "5";
            }
        });
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetParams does not touch productVersion, so the four fetches use the version
                // picked in this popup.
                resetParams();
                getBusinessDataToday();
                getDataOverview();
                getProviderInfo();
                getMerchantInfo();

                // Shows the chosen version's name as the title bar's right text, with "全部" for
                // "0".
                if (productVersion.equals("0")) {
                    titleBar.setRightTxt("全部");
                } else if (productVersion.equals("1")) {
                    titleBar.setRightTxt("盛速版");
                } else if (productVersion.equals("2")) {
                    titleBar.setRightTxt("智能版");
                } else if (productVersion.equals("3")) {
                    titleBar.setRightTxt("宝畅版");
                } else if (productVersion.equals("4")) {
                    titleBar.setRightTxt("易全版");
                } else if (productVersion.equals("5")) {
                    titleBar.setRightTxt("刷脸版");
                }

                popupLayout.dismiss();
            }
        });
        popupLayout.show();
    }
}
