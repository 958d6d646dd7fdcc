/*
 * Builds a home dashboard that shows today's order fee and store totals, three store-category
 * counts, a scrolling message line, a fixed image carousel and a title taken from user info, and
 * routes taps on its tiles to other screens. onCreateView binds the views through ButterKnife and
 * then calls initView, which creates the shared homePageModel and starts four requests. onResume
 * and tryLoadData start most of them again. Each request is asynchronous and writes its result
 * either into bound views or into fields that onViewClicked reads later. The user info JSON that
 * requestUserInfo caches in SPManager gates the business-data and withdraw taps.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseDialog;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.DailyStatisticsBean;
import com.dramenex.agent.bean.IncomeNewBean;
import com.dramenex.agent.bean.IndexMessageBean;
import com.dramenex.agent.bean.StoreActiveBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.NumberFormatUtils;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.CommonDialog;
import com.dramenex.agent.widget.CommonNoTitleDialog;
import com.dramenex.agent.widget.MarqueeTextView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements OnBannerListener {
    /**
     * Created in initView, so any request method may run only after onCreateView has run.
     */
    private IHomePageModel homePageModel;
    @BindView(R.id.tv_order_fee_sum)
    TextView tvOrderFeeSum;
    @BindView(R.id.tv_store_sum)
    TextView tvStoreSum;
    @BindView(R.id.ll_add_agent)
    LinearLayout llAddAgent;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.tv_high_quality_sum)
    TextView tvHighQualitySum;
    @BindView(R.id.tv_new_sum)
    TextView tvNewSum;
    @BindView(R.id.tv_silence_sum)
    TextView tvSilenceSum;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_add_merchant)
    LinearLayout llAddMerchant;
    @BindView(R.id.tv_withdraw)
    LinearLayout tvWithdraw;
    @BindView(R.id.tv_settle_name)
    AppTitleBar tv_settle_name;
    /**
     * Stays null until requestMoneyDetailIsNew succeeds, and the income tile treats null the same
     * as "not new".
     */
    private IncomeNewBean incomeNewBean;
    /**
     * Data loads in tryLoadData only when this flag and isViewCreated are both true.
     */
    private boolean isVisibleToUser;
    private boolean isViewCreated;
    private String settle_name;
    private int channel_type;
    private CommonDialog.Builder dialogTitleBuild;
    /**
     * Kept as a field so the button lambdas of the withdraw dialog can dismiss the same builder
     * they were added to.
     */
    private CommonNoTitleDialog.Builder dialogBuild;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before initView, because initBanner uses banner right away and the
        // request callbacks write into bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    /**
     * Creates the model first, since every request below calls homePageModel, and sets up the
     * carousel last. User info is fetched only here and is not fetched again on resume.
     */
    public void initView() {
        homePageModel = new HomePageModelImpl();
        requestData();
        requestMessage();
        requestStoreFilterCount();
        requestUserInfo();
        initBanner(); //轮播图

    }


    /**
     * Refreshes the statistics, the marquee, the store counts and the new-income flag each time
     * the fragment resumes. User info and the banner are not reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        requestData();
        //刷新跑马灯
        requestMessage();
        //刷新筛选条件
        requestStoreFilterCount();
        requestMoneyDetailIsNew();
    }

    /**
     * Records pager visibility and then tries to load. When this runs before the view exists, the
     * isViewCreated check in tryLoadData holds the load back.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so at this point the bound views and
        // homePageModel exist.
        isViewCreated = true;
        tryLoadData();
    }

    public void tryLoadData() {
        // Both conditions must hold. Before onActivityCreated, homePageModel and the views are not
        // ready. While hidden, the fragment skips the network calls.
        if (isViewCreated && isVisibleToUser) {
            requestData();
            requestStoreFilterCount();
            requestMoneyDetailIsNew();
        }

    }

    //判断提现
    public void requestUserInfo() {

        // Uses a new MineModelImpl each time. On success it saves channel_type and settle_name,
        // and it caches the whole bean as JSON, which the ll_event_9 and tv_withdraw taps read
        // later. A failure leaves any earlier cache as it was.
        new MineModelImpl().requestMine(new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean bean) {
                channel_type = bean.getData().getChannel_type();
                settle_name = bean.getData().getSettle_name();
                SPManager.getInstance().saveUserInfoJson(new Gson().toJson(bean));
                Log.d("settle_name-----", String.valueOf(settle_name));
                // The title bar shows the settle name from the response.
                tv_settle_name.setTitle(settle_name);
                switch (channel_type) {
                    case 1:
                        break;
                    case 2:
                        break;

                }

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    //轮播图初始化
    public void initBanner() {
        //开始轮播
        List<Integer> images = new ArrayList<>();
        // Three entries of the same drawable resource id, so the carousel has three pages. Each
        // page is loaded by resource id through Glide.
        images.add(R.drawable.iv_banner);
        images.add(R.drawable.iv_banner);
        images.add(R.drawable.iv_banner);
        //轮播样式
        banner.setAdapter(new BannerImageAdapter<Integer>(images) {
            // Glide.with(holder.itemView) ties each load to that page's view. The adapter set up
            // here is chained with a CircleIndicator, a 3000 ms loop time and this fragment as the
            // banner click listener, which leads to OnBannerClick.
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext())).setLoopTime(3000).setOnBannerListener(this);

    }

    //获取跑马灯
    public void requestMessage() {
        // Passes the arguments 1 and 1 to the model unchanged.
        homePageModel.requestIndexIsNewMessage(1, 1, new DataCallBack<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean bean) {

                //防止Fragment报错
                if (isDestroy()) {
                    // Returns before touching tvMarquee once the fragment is destroyed, because
                    // the response can arrive after the views are gone.
                    return;
                }

                //判断看数据
                if (bean.getData().getItemList() != null && bean.getData().getItemList().size() > 0) {
                    tvMarquee.setText(((IndexMessageBean.DataBean.ItemListBean) bean.getData().getItemList().get(0)).getContent());
                    tvMarquee.setMarqueeEnable(true);
                } else {
                    tvMarquee.setText("暂时没有未读消息");
                    tvMarquee.setMarqueeEnable(true);
                }


            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    //保存新人状态
    public void requestSaveNewStatus(String status) {
        //传入状态参数,回调
        homePageModel.requestSaveNewStatus(status, new DataCallBack<BaseResponseBean>() {
            // The result is ignored on both success and failure.
            @Override
            public void onSuccessful(BaseResponseBean bean) {

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    //数据概况
    public void requestData() {
        //传入当天日期,回调
        homePageModel.requestDailyStatistics(DateTimeUtil.getToDayDate(), new DataCallBack<DailyStatisticsBean>() {
            @Override
            public void onSuccessful(DailyStatisticsBean bean) {

                // The raw value is parsed, divided by 100 and then formatted to two decimals. For
                // example, "12345" becomes 12345.0 / 100 = 123.45.
                String orderFeeSum = NumberFormatUtils.formatTwoDecimal(Double.parseDouble(bean.getData().getOrder_fee_sum()) / 100);
                tvOrderFeeSum.setText(orderFeeSum);
                tvStoreSum.setText(bean.getData().getStore_sum());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });

    }

    /**
     * 筛选的点击请求
     */

    public void requestStoreFilterCount() {
        // Fills the three category counts that the ll_high_quality_sum, ll_new_sum and
        // ll_silence_sum tiles open lists for.
        homePageModel.requestStoreFilterCount(new DataCallBack<StoreActiveBean>() {
            @Override
            public void onSuccessful(StoreActiveBean bean) {
                tvHighQualitySum.setText(bean.getData().getHigh_quality_store_count());
                tvNewSum.setText(bean.getData().getNew_store_count());
                tvSilenceSum.setText(bean.getData().getSilence_store_count());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 请求判断是否有新状态
     */
    public void requestMoneyDetailIsNew() {
        homePageModel.requestMoneyDetailIsNew(new DataCallBack<IncomeNewBean>() {
            @Override
            public void onSuccessful(IncomeNewBean bean) {
                // Only stores the bean. The ll_event_4 tap reads it to choose which income screen
                // to open.
                incomeNewBean = bean;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sixteen ids share one handler, and the binding class forwards each of their clicks here.
     */
    @OnClick({
            R.id.ll_add_agent, R.id.ll_add_merchant, R.id.tv_withdraw,
            R.id.ll_event_1, R.id.ll_event_3, R.id.ll_event_4, R.id.ll_event_5, R.id.ll_event_6, R.id.ll_event_7, R.id.ll_event_8, R.id.ll_event_9,
            R.id.ll_high_quality_sum, R.id.ll_new_sum, R.id.ll_silence_sum,
            R.id.ll_today_money, R.id.ll_today_number
    })
    public void onViewClicked(View view) {
        // Dispatches on the view id. Most branches open a screen through skipToActivity.
        switch (view.getId()) {
            //添加代理和商户
            case R.id.ll_add_agent:
                skipToActivity(AddAgentActivity.class);
                break;
            case R.id.ll_add_merchant:
                skipToActivity(MerchantVersionActivity.class);
                break;

            //数据
            case R.id.ll_today_money:
                // Both this tile and ll_event_5 open TransactionQueryActivity.
                skipToActivity(TransactionQueryActivity.class);
                break;
            case R.id.ll_today_number:
                skipToActivity(MerchantListActivity2.class);
                break;
            //各种入口页面
            case R.id.ll_event_1://代理商
                skipToActivity(AgentListActivity.class);
                break;
            case R.id.ll_event_3://拥有的设备
                skipToActivity(MachinesActivity.class);
                break;
            //收益
            case R.id.ll_event_4:

                //判断有无新人模式
                if (incomeNewBean == null || incomeNewBean.getData().getIs_new() != 1) {
                    skipToActivity(IncomeActivity.class);
                } else {
                    skipToActivity(IncomeNewActivity.class);
                }

                break;
            //交易查询
            case R.id.ll_event_5:
                skipToActivity(TransactionQueryActivity.class);
                break;

            //帮助中心
            case R.id.ll_event_6:
                skipToActivity(HelpCenterActivity.class);
                break;
            //消息中心
            case R.id.ll_event_7:
                skipToActivity(MessageCenterActivity.class);
                break;
            //结算信息
            case R.id.ll_event_8:
                skipToActivity(SettlementInfoActivity.class);
                break;

            //商家统计数据
            case R.id.ll_event_9:
                LogUtils.e("首页", "userInfoBean：" + SPManager.getInstance().getUserInfoJson());
                // An empty cache means requestUserInfo has not succeeded yet. In that case the tap
                // shows a toast and returns without navigating.
                if (TextUtils.isEmpty(SPManager.getInstance().getUserInfoJson())) {
                    ToastUtil.showShort("获取用户信息失败，请稍后再试！");
                    return;
                }
                skipToActivity(BusinessDataActivity.class);
                break;

            case R.id.ll_high_quality_sum:
                // The three category tiles open the same ActiveListActivity and differ only in the
                // "type" extra: "high_quality", "new" or "silence".
                Intent intent2 = new Intent(mActivity, ActiveListActivity.class);
                intent2.putExtra("type", "high_quality");
                mActivity.startActivity(intent2);
                break;
            case R.id.ll_new_sum:
                Intent intent3 = new Intent(mActivity, ActiveListActivity.class);
                intent3.putExtra("type", "new");
                mActivity.startActivity(intent3);
                break;
            case R.id.ll_silence_sum:
                Intent intent4 = new Intent(mActivity, ActiveListActivity.class);
                intent4.putExtra("type", "silence");
                mActivity.startActivity(intent4);
                break;

            //提现
            case R.id.tv_withdraw:
                // Withdrawal depends on the cached user info. An empty cache shows the same toast
                // as ll_event_9 and stops.
                String jsonn = SPManager.getInstance().getUserInfoJson();
                if (TextUtils.isEmpty(jsonn)) {
                    ToastUtil.showShort("获取用户信息失败，请稍后再试！");
                    break;
                }
                UserInfoBean decideInfo1 = new Gson().fromJson(jsonn, UserInfoBean.class);
                String card_nov = decideInfo1.getData().getCard_no();
                // A missing card number shows a dialog that offers to go to
                // SettlementInfoActivity. A present card number goes straight to WithdrawActivity.
                if (TextUtils.isEmpty(card_nov)) {
                    //余额收益提醒绑定银行卡
                    dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                    dialogBuild.setMessage("请前往“结算信息”页面绑定银行卡后进行操作？");
                    dialogBuild.setPositiveButton("立即前往", v -> {
                        dialogBuild.dismiss();
                        skipToActivity(SettlementInfoActivity.class);
                    });
                    dialogBuild.setNegativeButton("取消", v -> {
                        dialogBuild.dismiss();

                    });
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    dialogBuild.setCancelable(false);
                    dialogBuild.show();
                } else {
                    skipToActivity(WithdrawActivity.class);
                }
                break;
        }
    }

    /**
     * 首页轮播图点击事件
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        // A banner click only logs the position of the tapped image.
        Log.i("tag", "你点了第" + position + "张轮播图");
    }


    private void createCustomDialogTwo() {
        // Inflates shop_updata_layout in a BaseDialog. Tapping the isCoerce image, touching
        // outside the dialog or pressing back each dismisses it.
        final BaseDialog baseDialog = new BaseDialog(getContext(), R.style.BaseDialog, R.layout.shop_updata_layout);
        ImageView isCoerce = (ImageView) baseDialog.findViewById(R.id.isCoerce);
        isCoerce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置弹出框点击返回取消
        baseDialog.setCancelable(true);
        baseDialog.show();
    }

}
