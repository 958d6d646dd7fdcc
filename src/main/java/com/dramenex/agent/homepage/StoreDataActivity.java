/*
 * Runs the multi-step store data form. It decides which steps apply, builds one fragment per step
 * inside a pager, and keeps a numbered step header and a next/submit button in line with the
 * current step. initView reads intent extras and an optional sticky StoreDataEvent to pick type;
 * type "1" drops the company step, giving three steps instead of four. Header clicks, the commit
 * button and StoreNextEvent move the pager, and setCheck recolours the header, moves the pager to
 * step minus one and rewrites the button label. Save and final submit are not handled here; they
 * are posted as StoreIntoEvent for other subscribers.
 */
package com.dramenex.agent.homepage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.Adapter_ViewPager_Fragment;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.event.StoreIntoEvent;
import com.dramenex.agent.event.StoreNextEvent;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.NoScrollViewPager;
import com.dramenex.agent.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店资料
 */
public class StoreDataActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    /**
     * Built once in initView from the same fragment and title lists, so page count always equals
     * title count.
     */
    private Adapter_ViewPager_Fragment adapter_viewPager;
    /**
     * Tab titles in page order. There are three entries for type "1" and four otherwise, matching
     * the fragment list built next to it.
     */
    private List<String> mDataList;

    /**
     * Form variant as a string: "1", "2" or "3" when set from the store record, forced to "1" for
     * a new branch, otherwise the raw intent extra. Every step count and label in this class
     * branches on whether it equals "1".
     */
    private String type;
    private String isShow;

    /**
     * Filled only when a sticky StoreDataEvent exists; when present, its merchant_type overrides
     * the intent's type.
     */
    private StoreDeatilsBean.DataBean storeBean;//商家信息
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_merchant_into2)
    ImageView iv_merchant_into2;
    @BindView(R.id.iv_merchant_into3)
    ImageView iv_merchant_into3;
    @BindView(R.id.iv_merchant_into4)
    ImageView iv_merchant_into4;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.view_line3)
    View view_line3;
    @BindView(R.id.view_line4)
    View view_line4;
    @BindView(R.id.tv_merchant_into2)
    TextView tv_merchant_into2;
    @BindView(R.id.tv_merchant_into3)
    TextView tv_merchant_into3;
    @BindView(R.id.tv_merchant_into4)
    TextView tv_merchant_into4;
    @BindView(R.id.ll_merchant_into1)
    LinearLayout ll_merchant_into1;
    @BindView(R.id.ll_merchant_into2)
    LinearLayout ll_merchant_into2;
    @BindView(R.id.ll_merchant_into3)
    LinearLayout ll_merchant_into3;
    @BindView(R.id.ll_merchant_into4)
    LinearLayout ll_merchant_into4;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * One-based step number; the matching pager page is currentStep - 1. setCheck writes it, and
     * the commit button reads it to decide between advancing and submitting.
     */
    private int currentStep = 1;
    /**
     * A non-empty value means a branch is being added and forces the three-step layout.
     */
    private String merchant_id;
    /**
     * Kept so onDestroy can remove exactly this sticky event instance.
     */
    private StoreDataEvent dataEvent;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Defaults to 0 when the extra is missing; a store record with merchant_type 0 replaces it.
     * Only the non-YP fragments receive it.
     */
    private int quick_income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_data);
        // Binding must come before initView, which reads the bound views right away.
        ButterKnife.bind(this);
        registerEventBus();
        initView();
    }

    /**
     * Resolves type in three layers: the intent extra, then the merchant_id override, then the
     * sticky store record. It then builds the titles, step header and fragments from that type.
     */
    public void initView() {
        // Value 3 selects the YP fragment set below; any other value uses the standard set.
        int productionVersion = SPManager.getInstance().getProductionVersion();
        type = getIntent().getStringExtra("type");
        isShow = getIntent().getStringExtra("isShow");
        quick_income = getIntent().getIntExtra("quick_income", 0);
        //申请分店时需要的商家id
        merchant_id = getIntent().getStringExtra("merchant_id");
        // An empty or missing merchant_id keeps the intent's type; otherwise the form becomes a
        // three-step branch form.
        if (TextUtils.isEmpty(merchant_id)) {
            titleBar.setTitle("门店资料");
        } else {
            type = "1";
            titleBar.setTitle("新增分店");
        }

        // getStickyEvent only reads the event without consuming it, so the record stays available
        // to the fragments; onDestroy removes it.
        dataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
        if (dataEvent != null) {
            //商家信息
            storeBean = dataEvent.getDataBean();
        }


        if (storeBean != null) {
            // merchant_type 0 maps to "1", 1 to "2" and 3 to "3"; any other value leaves type as
            // it was from the intent or merchant_id.
            if (storeBean.getMerchant_type() == 0) {
                type = "1";
                // quick_income is refreshed from the record only in the three-step case.
                quick_income = storeBean.getQuick_income();
            } else if (storeBean.getMerchant_type() == 1) {
                type = "2";
            } else if (storeBean.getMerchant_type() == 3) {
                type = "3";
            }
        }


        mDataList = new ArrayList<>();
        mDataList.add("基本信息");
        // In the three-step form the second header item and its connector are hidden. The visible
        // items 1, 3 and 4 then stand for steps 1, 2 and 3, which is why onViewClicked remaps
        // items 3 and 4.
        if (type.equals("1")) {
            view_line2.setVisibility(View.GONE);
            ll_merchant_into2.setVisibility(View.GONE);
            tv_commit.setText("下一步（1/3）");
        } else {
            mDataList.add("公司信息");
            view_line2.setVisibility(View.VISIBLE);
            ll_merchant_into2.setVisibility(View.VISIBLE);
            tv_commit.setText("下一步（1/4）");
        }

        mDataList.add("结算账户");
        mDataList.add("上传资料");

        // Fragments are added in the same order as mDataList, so page i shows title i.
        List<BaseFragment> fragmentList = new ArrayList<>();

        // Both branches build the same sequence of steps; only the standard set also passes
        // quick_income in each Bundle.
        if (productionVersion == 3) {
            //基本信息
            StoreBasicYPFragment storeBasicFragment = new StoreBasicYPFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("merchant_id", merchant_id);
            storeBasicFragment.setArguments(bundle);
            fragmentList.add(storeBasicFragment);

            //公司信息
            if (!type.equals("1")) {
                StoreCompanyYPFragment storeCompanyFragment = new StoreCompanyYPFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", type);
                bundle1.putString("merchant_id", merchant_id);
                storeCompanyFragment.setArguments(bundle1);
                fragmentList.add(storeCompanyFragment);
            }


            //结算账户
            StoreInfoYPFragment storeAboutFragment = new StoreInfoYPFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", type);
            bundle2.putString("merchant_id", merchant_id);
            storeAboutFragment.setArguments(bundle2);
            fragmentList.add(storeAboutFragment);

            //上传资料
            StoreUpDataYPFragment storeLicenceFragment = new StoreUpDataYPFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", type);
            bundle3.putString("isShow", isShow);
            bundle3.putString("merchant_id", merchant_id);
            storeLicenceFragment.setArguments(bundle3);
            fragmentList.add(storeLicenceFragment);
        } else {
            //基本信息
            StoreBasicFragment storeBasicFragment = new StoreBasicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("merchant_id", merchant_id);
            bundle.putInt("quick_income", quick_income);
            storeBasicFragment.setArguments(bundle);
            fragmentList.add(storeBasicFragment);

            //公司信息
            if (!type.equals("1")) {
                StoreCompanyFragment storeCompanyFragment = new StoreCompanyFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", type);
                bundle1.putString("merchant_id", merchant_id);
                bundle1.putInt("quick_income", quick_income);
                storeCompanyFragment.setArguments(bundle1);
                fragmentList.add(storeCompanyFragment);
            }


            //结算账户
            StoreInfoFragment storeAboutFragment = new StoreInfoFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("type", type);
            bundle2.putString("merchant_id", merchant_id);
            bundle2.putInt("quick_income", quick_income);
            storeAboutFragment.setArguments(bundle2);
            fragmentList.add(storeAboutFragment);

            //上传资料
            StoreUpDataFragment storeLicenceFragment = new StoreUpDataFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("type", type);
            bundle3.putString("isShow", isShow);
            bundle3.putString("merchant_id", merchant_id);
            bundle3.putInt("quick_income", quick_income);
            storeLicenceFragment.setArguments(bundle3);
            fragmentList.add(storeLicenceFragment);
        }

        // The adapter pairs fragmentList with mDataList; both lists have 3 or 4 entries depending
        // on type.
        adapter_viewPager = new Adapter_ViewPager_Fragment(getSupportFragmentManager(), fragmentList, mDataList);
        viewPager.setAdapter(adapter_viewPager);


        initMagicIndicator();

    }


    /**
     * Builds the tab strip from mDataList and binds it to the pager, so tab highlighting follows
     * page changes.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles over the full width. getTitleWeight returns 1 for each
        // title, so they share it equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking for a count before mDataList exists.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color_2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap only moves the pager; currentStep, the step header and the
                        // button label keep the values setCheck last set.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 60dp width below instead of
                // stretching to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager holds at most four pages, so a limit of 4 keeps every step's fragment alive
        // when switching steps.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Lets another component move the pager. getNextStep is used directly as a zero-based page
     * index, and neither currentStep nor the step header is touched.
     */
    @Subscribe
    public void onStoreNextEvent(StoreNextEvent event) {
        viewPager.setCurrentItem(event.getNextStep());
    }

    /**
     * Header items map to one-based steps. In the three-step form item 2 is hidden, so items 3 and
     * 4 become steps 2 and 3.
     */
    @OnClick({R.id.ll_merchant_into1, R.id.ll_merchant_into2, R.id.ll_merchant_into3,
            R.id.ll_merchant_into4, R.id.tv_save, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_merchant_into1:
                setCheck(1);
                break;
            case R.id.ll_merchant_into2:
                setCheck(2);
                break;
            case R.id.ll_merchant_into3:
                if (type.equals("1")) {
                    setCheck(2);
                } else {
                    setCheck(3);
                }
                break;
            case R.id.ll_merchant_into4:
                if (type.equals("1")) {
                    setCheck(3);
                } else {
                    setCheck(4);
                }
                break;
            // The commit button either submits on the last step (3 or 4) or advances one step.
            case R.id.tv_commit:
                if (type.equals("1")) {
                    if (currentStep == 3) {
                        EventBus.getDefault().post(new StoreIntoEvent(21));
                    } else {
                        // currentStep is one-based, so as a zero-based page index it names the
                        // next page. Example: in the four-step form at step 2, this shows page 2
                        // (the third page), then currentStep becomes 3.
                        viewPager.setCurrentItem(currentStep);
                        ++currentStep;
                        // setCheck moves the pager to currentStep - 1, the same page just shown,
                        // and updates the header and label, e.g. "下一步（3/4）".
                        setCheck(currentStep);
                    }
                } else {
                    if (currentStep == 4) {
                        // Posts StoreIntoEvent with code 21 on the last step; the pager does not
                        // move.
                        EventBus.getDefault().post(new StoreIntoEvent(21));
                    } else {
                        viewPager.setCurrentItem(currentStep);
                        ++currentStep;
                        setCheck(currentStep);
                    }
                }
                break;
            case R.id.tv_save:
                //保存
                EventBus.getDefault().post(new StoreIntoEvent(11));
                break;
        }
    }

    /**
     * Sets currentStep, recolours the header up to index, moves the pager to index - 1 and
     * rewrites the button label. Index must be 1–3 for type "1" and 1–4 otherwise; any other value
     * matches no colour branch but still moves the pager and sets the label.
     */
    public void setCheck(int index) {
        currentStep = index;
        // In the three-step form header item 2 is hidden, so step 2 lights both items 2 and 3. The
        // visible item 3 therefore shows as active on step 2.
        if (type.equals("1")) {
            // Step 1 resets every later item and connector to the inactive colours.
            if (index == 1) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_un);
                tv_merchant_into2.setTextColor(Color.parseColor("#8E9399"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_un);
                tv_merchant_into3.setTextColor(Color.parseColor("#8E9399"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_un);
                tv_merchant_into4.setTextColor(Color.parseColor("#8E9399"));
                view_line2.setBackgroundColor(Color.parseColor("#E1E2E4"));
                view_line3.setBackgroundColor(Color.parseColor("#E1E2E4"));
                view_line4.setBackgroundColor(Color.parseColor("#E1E2E4"));
            }

            if (index == 2) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_n);
                tv_merchant_into2.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_n);
                tv_merchant_into3.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_un);
                tv_merchant_into4.setTextColor(Color.parseColor("#8E9399"));
                view_line2.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line3.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line4.setBackgroundColor(Color.parseColor("#E1E2E4"));
            }

            if (index == 3) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_n);
                tv_merchant_into2.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_n);
                tv_merchant_into3.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_n);
                tv_merchant_into4.setTextColor(Color.parseColor("#516FEE"));
                view_line2.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line3.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line4.setBackgroundColor(Color.parseColor("#516FEE"));
            }
            // Pages are zero-based while steps are one-based, e.g. step 3 shows page 2.
            viewPager.setCurrentItem(index - 1);
            // The last step's label switches from next to submit, e.g. "提交审核（3/3）".
            if (index == 3) {
                tv_commit.setText("提交审核（" + index + "/3）");
            } else {
                tv_commit.setText("下一步（" + index + "/3）");
            }
        } else {
            if (index == 1) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_un);
                tv_merchant_into2.setTextColor(Color.parseColor("#8E9399"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_un);
                tv_merchant_into3.setTextColor(Color.parseColor("#8E9399"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_un);
                tv_merchant_into4.setTextColor(Color.parseColor("#8E9399"));
                view_line2.setBackgroundColor(Color.parseColor("#E1E2E4"));
                view_line3.setBackgroundColor(Color.parseColor("#E1E2E4"));
                view_line4.setBackgroundColor(Color.parseColor("#E1E2E4"));
            }
            // In the four-step form each step activates exactly its own item and connector plus
            // all earlier ones.
            if (index == 2) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_n);
                tv_merchant_into2.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_un);
                tv_merchant_into3.setTextColor(Color.parseColor("#8E9399"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_un);
                tv_merchant_into4.setTextColor(Color.parseColor("#8E9399"));
                view_line2.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line3.setBackgroundColor(Color.parseColor("#E1E2E4"));
                view_line4.setBackgroundColor(Color.parseColor("#E1E2E4"));
            }

            if (index == 3) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_n);
                tv_merchant_into2.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_n);
                tv_merchant_into3.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_un);
                tv_merchant_into4.setTextColor(Color.parseColor("#8E9399"));
                view_line2.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line3.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line4.setBackgroundColor(Color.parseColor("#E1E2E4"));
            }
            if (index == 4) {
                iv_merchant_into2.setImageResource(R.mipmap.ic_merchant_into2_n);
                tv_merchant_into2.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into3.setImageResource(R.mipmap.ic_merchant_into3_n);
                tv_merchant_into3.setTextColor(Color.parseColor("#516FEE"));
                iv_merchant_into4.setImageResource(R.mipmap.ic_merchant_into4_n);
                tv_merchant_into4.setTextColor(Color.parseColor("#516FEE"));
                view_line2.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line3.setBackgroundColor(Color.parseColor("#516FEE"));
                view_line4.setBackgroundColor(Color.parseColor("#516FEE"));
            }
            // Same one-based to zero-based conversion as in the three-step branch: step 4 shows
            // page 3.
            viewPager.setCurrentItem(index - 1);
            if (index == 4) {
                tv_commit.setText("提交审核（" + index + "/4）");
            } else {
                tv_commit.setText("下一步（" + index + "/4）");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sticky store record lives as long as this screen, also when it is recreated. EventBus
        // removes it only if it is still the current sticky event of its class, so a newer record
        // posted meanwhile survives.
        if (dataEvent != null && isFinishing()) {
            EventBus.getDefault().removeStickyEvent(dataEvent);
        }
    }
}
