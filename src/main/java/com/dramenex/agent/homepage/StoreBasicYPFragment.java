/*
 * Collects basic merchant onboarding details in one form and stores them as JSON through
 * SPManager. These cover merchant type, store and legal-person data, ID-card pictures and dates,
 * region, street address, map location and industry codes. onCreateView reads the type and
 * merchant id from the arguments and earlier data from a sticky StoreDataEvent; initView then
 * shapes the layout by type, initData prefills the fields, and initEvent attaches watchers that
 * echo edits as ALiDiscernEvent posts. Picking an ID picture runs from a bottom sheet through
 * permission checks and PictureSelector into onActivityResult, which uploads the image and passes
 * the returned URL to ID-card recognition, which fills the form. Fields such as type, idType,
 * timeType and openType carry the choice made in one step into the callback that finishes it, and
 * saveTempData writes the form when a StoreIntoEvent asks for it and when the fragment stops being
 * visible.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.amap.api.services.core.ServiceSettings;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.codingending.popuplayout.PopupLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.bean.YPImageBean;
import com.dramenex.agent.dialog.YPAddressDialog;
import com.dramenex.agent.dialog.YPChooseIndustryDialog;
import com.dramenex.agent.dialog.YPSelectIndustryDialog;
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.ChooseLocationEvent;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.event.StoreIntoEvent;
import com.dramenex.agent.event.StoreNextEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.DateTimeUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户入驻基本信息
 */
public class StoreBasicYPFragment extends BaseFragment {
    /**
     * Argument key for the merchant type string; onCreateView reads it into type, where "1", "2"
     * and "3" select the 小微商户, 个体工商户 and 企业 layouts in initView.
     */
    public static final String TITLE_TYPE = "type";
    /**
     * Argument key for the merchant id; a non-empty id shows the type display and password rows in
     * initView and lets the type picker open from onViewClicked.
     */
    public static final String MERCHANT_ID = "merchant_id";
    public static final String QUICK_INCOME = "quick_income";

    @BindView(R.id.iv_gs_type_display)
    ImageView ivGsTypeDisplay;
    @BindView(R.id.edit_store_name)
    EditText editStoreName;
    @BindView(R.id.edit_weixin)
    EditText editWeixin;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_gs_display)
    TextView tvGsDisplay;
    @BindView(R.id.edit_login_pwd)
    EditText editLoginPwd;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.llLongTime)
    LinearLayout llLongTime;
    @BindView(R.id.ll_gs_layout)
    LinearLayout llGsLayout;
    @BindView(R.id.ll_select_location)
    LinearLayout llSelectLocation;
    @BindView(R.id.edit_legal_mobile)
    EditText edit_legal_mobile;
    @BindView(R.id.edit_legal_name)
    EditText editLegalName;
    @BindView(R.id.iv_corporate_id_avatar)
    ImageView iv_corporate_id_avatar;
    @BindView(R.id.iv_corporate_id_emblem)
    ImageView iv_corporate_id_emblem;
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.ll_industry_layout)
    LinearLayout llIndustryLayout;
    @BindView(R.id.tv_merchant_industry_number)
    TextView tv_merchant_industry_number;
    @BindView(R.id.ll_merchant_industry_number)
    LinearLayout ll_merchant_industry_number;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.ll_legal_mobile)
    LinearLayout ll_legal_mobile;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.cb_nan)
    RadioButton cb_nan;
    @BindView(R.id.cb_nv)
    RadioButton cb_nv;
    @BindView(R.id.tv_crp_gender)
    TextView tv_crp_gender;
    @BindView(R.id.ll_crp_gender)
    LinearLayout ll_crp_gender;
    @BindView(R.id.tv_channel_type)
    TextView tv_channel_type;

    @BindView(R.id.ll_pwd_layout)
    LinearLayout llPwdLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_gs_info)
    TextView tvGsInfo;

    /**
     * Earlier entered store data taken from the sticky StoreDataEvent; when non-null, initData
     * copies it into the form and the type picker becomes available.
     */
    private StoreDeatilsBean.DataBean storeBean;

    private String merchant_id;
    /**
     * Set in onActivityCreated; together with isVisibleToUser it gates tryLoadData so the form is
     * only read after the views are bound.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    /**
     * Chooses which field the shared time picker writes: 1 targets the ID start date, any other
     * value the end date; onViewClicked sets it right before each selectTime call.
     */
    private int timeType = 1;

    private TimePickerView pvTime;
    /**
     * Date the picker opens on; onViewClicked moves it to the date already shown in the target
     * field, so reopening the picker starts from the current value.
     */
    private Calendar selectedDate;

    /**
     * Region names and codes from YPAddressDialog or the stored store; the names start empty so
     * the location check in onViewClicked can test cityName before any region was chosen.
     */
    private String provienceName = "";
    private String provienceCode;
    private String cityName = "";
    private String cityCode;
    private String areaName = "";
    private String areaCode;
    /**
     * Merchant type as the string "1", "2" or "3"; read from the arguments, changed by the type
     * picker, and mapped to the saved merchant_type in saveTempData.
     */
    private String type;
    private Gson mGson = new Gson();
    private String latitude;
    private String longitude;
    /**
     * Picker labels whose index plus one gives the type string, so their order must stay aligned
     * with the "1", "2", "3" checks elsewhere in this class.
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    private String start_time;
    private String end_time;
    private List<LocalMedia> mediaList = new ArrayList<>();
    private PermissionsManager permissionsManager;
    private String[] permissions;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    private BottomSheetDialog selectPicDialog;
    /**
     * Legal-person gender code, 0 for 男 and 1 for 女, kept in step with the radio buttons and with
     * the sex read by ID-card recognition.
     */
    private int crp_gender = 0;
    /**
     * Industry codes saved with the form; the category dialog sets totalCode only, while the
     * sub-merchant industry dialog sets both codes.
     */
    private String totalCode = "";
    private String partCode = "";
    /**
     * Product version read from SPManager in initView; 1, 2 and 3 pick the channel label, any
     * other value leaves the label as laid out.
     */
    private int productionversion = -1;

    private int crp_profession;


    /**
     * Binds the views, then reads the type, the merchant id and the sticky prefill data before
     * initView and initData use them. initEvent runs last, so the text watchers are not attached
     * yet while initData fills the fields, and prefilled values post no ALiDiscernEvent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_basic_yp, container, false);
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TITLE_TYPE);

            // getStickyEvent only reads the last posted event; it stays sticky afterwards, so a
            // later instance of this fragment sees the same data unless it is removed elsewhere.
            StoreDataEvent dataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (dataEvent != null) {
                storeBean = dataEvent.getDataBean();
            }

            merchant_id = bundle.getString(MERCHANT_ID);
        }
        initView();
        initData();
        initEvent();


        // Marks the map services library's privacy notice as shown and agreed for this activity,
        // before any location search is started from this form.
        ServiceSettings.updatePrivacyShow(getActivity(),true,true);
        ServiceSettings.updatePrivacyAgree(getActivity(), true);

        return view;
    }

    /**
     * Each watcher posts an ALiDiscernEvent on every text change with a fixed tag and the trimmed
     * field text: 123 for the legal mobile, 456 for the legal name and 789 for the ID number. Text
     * set later by ID-card recognition also triggers these posts, so listeners receive recognized
     * values as well as typed ones.
     */
    private void initEvent() {
        edit_legal_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new ALiDiscernEvent(123, edit_legal_mobile.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editLegalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new ALiDiscernEvent(456, editLegalName.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new ALiDiscernEvent(789, editIdNumber.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shapes the form from stored settings and the merchant type. It sets the product label, shows
     * or hides rows per type, hides the ID-card date rows, and attaches the long-term switch and
     * gender radio listeners. It runs before initData, which may change the legal mobile and
     * end-date rows again for a stored store.
     */
    private void initView() {
        Gson gson = new Gson();
        String userJson = SPManager.getInstance().getUserInfoJson();
        UserInfoBean infoBean = gson.fromJson(userJson, UserInfoBean.class);
        String channel_type = String.valueOf(infoBean.getData().getChannel_type());
        productionversion = SPManager.getInstance().getProductionVersion();
        LogUtils.e("产品类型：" + productionversion + "," + "商户类型：" + type);
        if (productionversion == 2) {
            tv_channel_type.setText("智能版");
        } else if (productionversion == 1) {
            tv_channel_type.setText("盛速版");
        } else if (productionversion == 3) {
            tv_channel_type.setText("宝畅版");
        }

        permissionsManager = new PermissionsManager(mActivity);

        // Type "1" hides the sub-merchant industry row; types "2" and "3" show the email row and
        // hide the legal mobile row; any other value, including null, keeps the layout defaults.
        if ("1".equals(type)) {
            tvGsInfo.setText("小微商户");
            ll_merchant_industry_number.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            tvGsInfo.setText("个体工商户");
            llEmail.setVisibility(View.VISIBLE);
            ll_legal_mobile.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            tvGsInfo.setText("企业");
            llEmail.setVisibility(View.VISIBLE);
            ll_legal_mobile.setVisibility(View.GONE);
        }
        // The merchant id check runs after the stored-store check, so when both apply the password
        // row ends up visible.
        if (storeBean != null) {
            tvGsDisplay.setVisibility(View.VISIBLE);
            ivGsTypeDisplay.setVisibility(View.VISIBLE);
            llPwdLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(merchant_id)) {
            tvGsDisplay.setVisibility(View.VISIBLE);
            ivGsTypeDisplay.setVisibility(View.VISIBLE);
            llPwdLayout.setVisibility(View.VISIBLE);
        }

        // The ID-card date rows start hidden; in this class only the long-term switch and
        // back-side recognition make the end-date row visible again.
        llStartTime.setVisibility(View.GONE);
        llEndTime.setVisibility(View.GONE);
        viewEndTime.setVisibility(View.GONE);
        llLongTime.setVisibility(View.GONE);

        selectedDate = Calendar.getInstance();
        // Turning the switch on marks the ID as long-term: the end row is hidden and the end date
        // is fixed at 2099-12-31, the same upper bound the time picker allows. Turning it off
        // shows the end row and keeps whatever end date is already displayed.
        switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                llEndTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                switchview.setOpened(true);
                tvEndTime.setText("2099-12-31");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                llEndTime.setVisibility(View.VISIBLE);
                viewEndTime.setVisibility(View.VISIBLE);
                switchview.setOpened(false);
            }
        });

//设置性别
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.cb_nan) {
                    crp_gender = 0;
                }
                if (checkedId == R.id.cb_nv) {
                    crp_gender = 1;
                }
            }


        });

    }

    /**
     * Fills the type picker labels, then returns unless a stored store exists. With one, it copies
     * the store's fields into the form and into the shared state that saveTempData later reads
     * back: gender, industry codes, region codes, ID-card image URLs and coordinates. Each
     * non-empty text field also gets its cursor moved to the end.
     */
    public void initData() {
        optionsItems.add("小微商户(无需营业执照)");
        optionsItems.add("个体工商户(营业执照必须)");
        optionsItems.add("企业(营业执照必须)");


        if (storeBean == null) {
            return;
        }
        // Stored merchant_type 0 is what saveTempData writes for type "1", and only that type
        // keeps the legal mobile row visible here.
        if (storeBean.getMerchant_type() == 0) {
            ll_legal_mobile.setVisibility(View.VISIBLE);
        } else {
            ll_legal_mobile.setVisibility(View.GONE);
        }
        editStoreName.setText(storeBean.getMerchant_name());
        crp_gender = storeBean.getCrp_gender();
        edit_legal_mobile.setText(storeBean.getLegal_mobile());
        edit_email.setText(storeBean.getEmail());

        // A gender value other than 0 or 1 leaves both the label and the radio buttons untouched.
        if (crp_gender == 0) {
            tv_crp_gender.setText("男");
            cb_nan.setChecked(true);
        } else if (crp_gender == 1) {
            tv_crp_gender.setText("女");
            cb_nv.setChecked(true);
        }
        totalCode = storeBean.getTotal_code();
        partCode = storeBean.getPart_code();
        tv_merchant_industry_number.setText(storeBean.getPart_industry());

        // Keeping the stored URLs makes a tap on either ID image open a preview instead of the
        // picker, and lets saveTempData send them back unchanged.
        idenFrontImgUrl = storeBean.getLegal_id_card_front_pic();
        idenBackImgUrl = storeBean.getLegal_id_card_back_pic();

        GlideUtils.loadImage(mActivity, iv_corporate_id_avatar, storeBean.getLegal_id_card_front_pic());
        GlideUtils.loadImage(mActivity, iv_corporate_id_emblem, storeBean.getLegal_id_card_back_pic());
        // Both delete icons are shown for stored data; tapping one clears that side's URL and
        // restores the camera placeholder.
        iv_pic_delete1.setVisibility(View.VISIBLE);
        iv_pic_delete2.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(storeBean.getMerchant_name())) {
            editStoreName.setSelection(storeBean.getMerchant_name().length());
        }
        editWeixin.setText(storeBean.getUser_wx());
        if (!TextUtils.isEmpty(storeBean.getUser_wx())) {
            editWeixin.setSelection(storeBean.getUser_wx().length());
        }
        editLegalName.setText(storeBean.getLegal_name());
        if (!TextUtils.isEmpty(storeBean.getLegal_name())) {
            editLegalName.setSelection(storeBean.getLegal_name().length());
        }
        editMobile.setText(storeBean.getContact_mobile());
        if (!TextUtils.isEmpty(storeBean.getContact_mobile())) {
            editMobile.setSelection(storeBean.getContact_mobile().length());
        }
        editIdNumber.setText(storeBean.getLegal_id_card_no());
        if (!TextUtils.isEmpty(storeBean.getLegal_id_card_no())) {
            editIdNumber.setSelection(storeBean.getLegal_id_card_no().length());
        }
        // An empty stored end date is treated as long-term: the switch is opened and the end row
        // hidden.
        if (TextUtils.isEmpty(storeBean.getLegal_id_card_end())) {
            llEndTime.setVisibility(View.GONE);
            viewEndTime.setVisibility(View.GONE);
            switchview.setOpened(true);
            tvEndTime.setText("2099-12-31");
        }
        tvStartTime.setText(storeBean.getLegal_id_card_start());
        tvEndTime.setText(storeBean.getLegal_id_card_end());

        // Region codes come from the stored s_code, c_code and q_code fields; the label joins the
        // three names with single spaces, so names A, B and C show as "A B C".
        provienceName = storeBean.getProvince();
        provienceCode = storeBean.getS_code();
        cityName = storeBean.getCity();
        cityCode = storeBean.getC_code();

        areaName = storeBean.getArea();
        areaCode = storeBean.getQ_code();
        String text = provienceName + " " + cityName + " " + areaName;
        tvSelectAddress.setText(text);

        editAddress.setText(storeBean.getAddress());
        if (!TextUtils.isEmpty(storeBean.getAddress())) {
            editAddress.setSelection(storeBean.getAddress().length());
        }
        // Coordinates are kept as strings and shown latitude first, the same order
        // onChooseLocationEvent uses.
        latitude = storeBean.getLat();
        longitude = storeBean.getLng();
        tvLocation.setText(latitude + "," + longitude);
    }

    /**
     * Shows a single-column bottom picker over optionsItems; choosing index i sets type to i + 1
     * as a string, so index 2 gives "3" and the label 企业. Only type and its label change here;
     * saveTempData then maps the new type on the next save.
     */
    private void showGsInfo() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                type = (options1 + 1) + "";
                if (options1 == 0) {
                    tvGsInfo.setText("小微商户");
                } else if (options1 == 1) {
                    tvGsInfo.setText("个体工商户");
                } else if (options1 == 2) {
                    tvGsInfo.setText("企业");
                }
            }
        })
                .setTitleText("")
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
        pvOptions.setPicker(optionsItems);
        // With isDialog(true) the picker lives in a dialog; its container is stretched to full
        // width and anchored at the bottom, and the window gets a slide animation and zero
        // padding. A null dialog or window only skips this styling and the picker still shows.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        pvOptions.show();
    }

    /**
     * No thread mode is given, so this runs on whichever thread posts the event and touches the
     * view there. It expects the event to be posted from the main thread. The label shows
     * latitude first, as when a stored store is shown.
     */
    @Subscribe
    public void onChooseLocationEvent(ChooseLocationEvent event) {
        // Concatenating with "" turns the numeric coordinates into the strings that saveTempData
        // writes.
        latitude = event.getLatitude() + "";
        longitude = event.getLongitude() + "";
        tvLocation.setText(latitude + "," + longitude);
    }

    /**
     * Records visibility and retries saving; tryLoadData decides whether anything is written.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Marks the views as ready; if the fragment is already not visible at this point, tryLoadData
     * saves straight away.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }


    /**
     * Answers a request tagged 11 or 21 by saving the form, then posting a reply tag that depends
     * on the type. For type "1", 11 gives 13 and 21 gives 23; for other types, 11 gives 12 and 21
     * gives 22. The save comes before the reply, so a receiver of the reply can read the stored
     * JSON; other tags are ignored, and the main-thread mode keeps the view reads on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (!type.equals("1")) {
            if (event.getIntoType() == 11) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(12));
            }
            if (event.getIntoType() == 21) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(22));
            }
        } else {   //小微商户切入不同界面
            if (event.getIntoType() == 11) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(13));
            }
            if (event.getIntoType() == 21) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(23));
            }
        }

    }

    /**
     * Builds a StoreDataBasic from the current fields and shared state and stores its JSON through
     * SPManager, replacing the previous copy on each call. Type "1" is saved as merchant_type "0",
     * "2" as "1" and "3" as "3"; any other type leaves merchant_type unset. The legal name field
     * fills both contact_name and legal_name.
     */
    public void saveTempData() {

        Log.d("---", "111111111111");
        StoreDataBasic dataBasic = new StoreDataBasic();
        dataBasic.setMerchant_id(merchant_id);
        if ("1".equals(type)) {
            dataBasic.setMerchant_type("0");
        } else if ("2".equals(type)) {
            dataBasic.setMerchant_type("1");
        } else if ("3".equals(type)) {
            dataBasic.setMerchant_type("3");
        }
        dataBasic.setCrp_profession(crp_profession);
        dataBasic.setCrp_gender(crp_gender);
        dataBasic.setMerchant_name(editStoreName.getText().toString());
        dataBasic.setLegal_mobile(edit_legal_mobile.getText().toString());
        dataBasic.setEmail(edit_email.getText().toString());
        dataBasic.setUser_wx(editWeixin.getText().toString());
        dataBasic.setContact_name(editLegalName.getText().toString());
        dataBasic.setLegal_name(editLegalName.getText().toString());
        dataBasic.setContact_mobile(editMobile.getText().toString());
        dataBasic.setPassword(editLoginPwd.getText().toString());
        dataBasic.setLegal_id_card_no(editIdNumber.getText().toString());
        dataBasic.setLegal_id_card_start(tvStartTime.getText().toString());
        dataBasic.setLegal_id_card_end(tvEndTime.getText().toString());

        dataBasic.setProvince(provienceName);
        dataBasic.setCity(cityName);
        dataBasic.setArea(areaName);
        dataBasic.setKdb_province_id(provienceCode);
        dataBasic.setKdb_city_id(cityCode);
        dataBasic.setKdb_area_id(areaCode);
        dataBasic.setAddress(editAddress.getText().toString());
        dataBasic.setLat(latitude+"");
        dataBasic.setLng(longitude+"");
        // longTime records the switch state, while the end date text is saved as displayed, which
        // is 2099-12-31 after the switch was turned on.
        dataBasic.setLongTime(switchview.isOpened());
        dataBasic.setTotalCode(totalCode);
        dataBasic.setPartCode(partCode);
        dataBasic.setLegal_id_card_front_url(idenFrontImgUrl);
        dataBasic.setLegal_id_card_back_url(idenBackImgUrl);

        LogUtils.e("StoreBasicYPFragment=汇总信息", mGson.toJson(dataBasic));
        SPManager.getInstance().saveStoreBasic(mGson.toJson(dataBasic));
    }

    /**
     * Saves only when the views exist and the fragment is not visible, that is, when it is
     * switched away from; before onActivityCreated, or while visible, it returns without reading
     * any view.
     */
    public void tryLoadData() {
        if (!isViewCreated || isVisibleToUser) {
            return;
        }

        saveTempData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a year-month-day picker bounded to 1900-01-01 through 2099-12-31 (Calendar months are
     * zero-based, so 0 is January and 11 is December) that opens on selectedDate. The chosen date
     * is formatted by DateTimeUtil and written to the start or end field according to timeType at
     * the moment of selection.
     */
    public void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);

        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType == 1) {
                    start_time = DateTimeUtil.format(date);
                    tvStartTime.setText(start_time);
                } else {
                    end_time = DateTimeUtil.format(date);
                    tvEndTime.setText(end_time);
                }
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

        // Same bottom-anchored, full-width dialog styling as the type picker, also skipped when
        // the dialog or window is null.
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
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        pvTime.show();
    }

    /**
     * Which ID side the next uploaded picture belongs to: 1 for the front, any other value (2 is
     * what gets set) for the back; uploadYPFileInfo reads it when the upload succeeds.
     */
    int idType;
    /**
     * URLs of the ID card front and back, uploaded or stored; an empty value means no picture, so
     * a tap on the image starts picking instead of previewing.
     */
    String idenFrontImgUrl = "", idenBackImgUrl = "";

    /**
     * Routes every bound click: ID images preview an existing URL or start picking, delete icons
     * clear one side, date rows open the time picker, and the commit button posts
     * StoreNextEvent(1). The region, industry, type and location rows open their choosers.
     */
    @OnClick({R.id.ll_gs_layout, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_select_address,
            R.id.ll_select_location, R.id.tv_commit, R.id.ll_industry_layout, R.id.iv_corporate_id_avatar, R.id.iv_corporate_id_emblem,
            R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.ll_merchant_industry_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_corporate_id_emblem: //国徽面
                // The back image opens the picker only when no URL is held; the delete icon must
                // clear it first before a new picture can be chosen.
                if (!TextUtils.isEmpty(idenBackImgUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", idenBackImgUrl);
                    startActivity(intent);
                } else {
                    idType = 2;
                    clickBack();
                }
                break;
            case R.id.iv_corporate_id_avatar://身份证正面
                if (!TextUtils.isEmpty(idenFrontImgUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", idenFrontImgUrl);
                    startActivity(intent);
                } else {
                    idType = 1;
                    clickFront();
                }
                break;
            case R.id.iv_pic_delete1:
                idenFrontImgUrl = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);
                break;
            case R.id.iv_pic_delete2:
                idenBackImgUrl = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);
                break;
            case R.id.ll_start_time:
                // Opens the picker on the field's current date; an empty field keeps the previous
                // selectedDate.
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    selectedDate.setTime(DateTimeUtil.parse(tvStartTime.getText().toString()));
                }
                timeType = 1;
                selectTime();
                break;
            case R.id.ll_end_time:
                if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    selectedDate.setTime(DateTimeUtil.parse(tvEndTime.getText().toString()));
                }
                timeType = 2;
                selectTime();
                break;
            case R.id.tv_commit:
                EventBus.getDefault().post(new StoreNextEvent(1));
                break;
            case R.id.ll_select_address:
                YPAddressDialog addressDialog = YPAddressDialog.newInstance("0");
                addressDialog.show(getChildFragmentManager(), "dialog");
                // The callback replaces all six region fields together; the label updates, and the
                // coordinates chosen earlier are kept as they were.
                addressDialog.setOnCallBackListener((provienceName, provienceCode, cityName, cityCode, areaName, areaCode) -> {
                    this.provienceName = provienceName;
                    this.provienceCode = provienceCode;
                    this.cityName = cityName;
                    this.cityCode = cityCode;
                    this.areaName = areaName;
                    this.areaCode = areaCode;
                    String text = this.provienceName + " " + this.cityName + " " + this.areaName;
                    tvSelectAddress.setText(text);
                });

                break;

            case R.id.ll_industry_layout: //经营品类
                YPChooseIndustryDialog yPChooseIndustryDialog = YPChooseIndustryDialog.newInstance("1");
                yPChooseIndustryDialog.show(getChildFragmentManager(), "dialog");
                // The category dialog replaces only totalCode; partCode keeps its earlier value.
                yPChooseIndustryDialog.setOnCallBackListener((String industryName, String code) -> {
                    tvIndustryType.setText(industryName);
                    totalCode = code;

                });
                break;
            case R.id.ll_merchant_industry_number: //微信子商户
                YPSelectIndustryDialog yPSelectIndustryDialog = YPSelectIndustryDialog.newInstance("1");
                yPSelectIndustryDialog.show(getChildFragmentManager(), "dialog");
                // The lambda parameters shadow the fields, so this. is needed to store both codes;
                // the category label is left unchanged.
                yPSelectIndustryDialog.setOnCallBackListener((String totalCode, String industryName, String partCode, String subIndustryName) -> {
                    tv_merchant_industry_number.setText(subIndustryName);
                    this.totalCode = totalCode;
                    this.partCode = partCode;

                });
                break;
            case R.id.ll_gs_layout:
                // The merchant type can only be changed when editing stored data or an existing
                // merchant id; for a new merchant the tap does nothing.
                if (storeBean != null || !TextUtils.isEmpty(merchant_id)) {
                    showGsInfo();
                }
                break;
            case R.id.ll_select_location:
                // The location screen needs a city and a detail address as its search input; if
                // either is missing a toast is shown and nothing opens.
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showShort("请选择省市县区");
                    return;
                }
                String detailAddress = editAddress.getText().toString();
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }
                Intent intent = new Intent(mActivity, ChooseLocationActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("detailLocation", detailAddress);
                mActivity.startActivity(intent);
                break;

        }
    }

    private void initCrpGenderDialog() {
        View genderView = View.inflate(getActivity(), R.layout.dialog_crp_gender_layout, null);
        TextView tv_crp_gender_1 = genderView.findViewById(R.id.tv_crp_gender_1);
        TextView tv_crp_gender_2 = genderView.findViewById(R.id.tv_crp_gender_2);

        PopupLayout popupLayout2 = PopupLayout.init(getActivity(), genderView);

        tv_crp_gender_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_crp_gender.setText("男");
                crp_gender = 0;
                popupLayout2.dismiss();
            }
        });
        tv_crp_gender_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_crp_gender.setText("女");
                crp_gender = 1;
                popupLayout2.dismiss();
            }
        });
        popupLayout2.show();

    }

    /**
     * 处理回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; the compressed path of the first selected
        // item is uploaded, and an empty result list does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        String path = localMedias.get(0).getCompressPath();
                        // 上传图片操作
                        uploadYPFileInfo(path);
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the file to a bitmap and sends it Base64-encoded with the "ybImage" tag. On success
     * it stores the returned URL for the side given by idType, posts ALiDiscernEvent 1 for the
     * front or 2 for the back, starts recognition with "face" or "back", and shows the image and
     * its delete icon. isDestroy stops the success path once the fragment is gone, and failures
     * are not handled here.
     */
    public void uploadYPFileInfo(String path) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String imgInfo = Base64BitmapUtil.bitmapToBase64(bitmap);

        homePageModel.uploadYPFileInfo(imgInfo, "ybImage", new DataCallBack<YPImageBean>() {
            @Override
            public void onSuccessful(YPImageBean ypImageBean) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort("上传成功");
                if (idType == 1) {
                    idenFrontImgUrl = ypImageBean.getData().getLocalImageUrl();
                    EventBus.getDefault().post(new ALiDiscernEvent(1, ypImageBean.getData().getLocalImageUrl()));
                    requestAliIdCard(ypImageBean.getData().getLocalImageUrl(), "face");
                    GlideUtils.loadImage(mActivity, iv_corporate_id_avatar, ypImageBean.getData().getLocalImageUrl());
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                } else {
                    idenBackImgUrl = ypImageBean.getData().getLocalImageUrl();
                    requestAliIdCard(ypImageBean.getData().getLocalImageUrl(), "back");
                    EventBus.getDefault().post(new ALiDiscernEvent(2, ypImageBean.getData().getLocalImageUrl()));
                    GlideUtils.loadImage(mActivity, iv_corporate_id_emblem, ypImageBean.getData().getLocalImageUrl());
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String results, String message) {

            }
        });

    }

    /**
     * Sends an uploaded image URL for ID-card recognition and fills the form from a successful
     * result. The front side ("face") fills the ID number, legal name and gender; the back fills
     * the start date and either long-term or a concrete end date. Dates are parsed with
     * DateTimeUtil.parse1 and reformatted with format, so they match what the time picker writes.
     */
    public void requestAliIdCard(String path, String side) {
        ViewLoading.showProgress(mActivity, "识别中......");

        homePageModel.requestAliIdCard(path, side, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean idCardBean) {
                if (idCardBean.getData() != null && idCardBean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    // Setting these texts fires the watchers from initEvent, so recognized values
                    // are also posted as ALiDiscernEvent. A sex other than 男 or 女 updates the
                    // label but leaves crp_gender and the radios unchanged.
                    if ("face".equals(side)) {
                        editIdNumber.setText(idCardBean.getData().getNum());
                        editLegalName.setText(idCardBean.getData().getName());
                        tv_crp_gender.setText(idCardBean.getData().getSex());
                        if ("男".equals(idCardBean.getData().getSex())) {
                            crp_gender = 0;
                            cb_nan.setChecked(true);
                        } else if ("女".equals(idCardBean.getData().getSex())) {
                            crp_gender = 1;
                            cb_nv.setChecked(true);
                        }

                        if (!TextUtils.isEmpty(idCardBean.getData().getNum())) {
                            editIdNumber.setSelection(idCardBean.getData().getNum().length());
                        }
                    } else {
                        if (!TextUtils.isEmpty(idCardBean.getData().getStart_date())) {
                            tvStartTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(idCardBean.getData().getStart_date())));
                        }
                        if (!TextUtils.isEmpty(idCardBean.getData().getEnd_date())) {
                            // 长期 on the card is handled like the long-term switch: the end row is
                            // hidden and the end date set to 2099-12-31.
                            if ("长期".equals(idCardBean.getData().getEnd_date())) {
                                switchview.setOpened(true);
                                llEndTime.setVisibility(View.GONE);
                                viewEndTime.setVisibility(View.GONE);
                                tvEndTime.setText("2099-12-31");
                            } else {
                                llEndTime.setVisibility(View.VISIBLE);
                                viewEndTime.setVisibility(View.VISIBLE);
                                switchview.setOpened(false);
                                tvEndTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(idCardBean.getData().getEnd_date())));
                            }

                            // For type "1" the date rows are hidden again after recognition, so
                            // the dates are still saved by saveTempData but not shown.
                            if ("1".equals(type)) {  //小微商户
                                llStartTime.setVisibility(View.GONE);
                                llEndTime.setVisibility(View.GONE);
                                llLongTime.setVisibility(View.GONE);
                            }
                        }

                    }
                } else {
                    // A response without data, or one marked unsuccessful, asks the user to type
                    // the values in by hand.
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String results, String message) {

            }
        });

    }

    /**
     * 底部dialog的选择事件
     */
    private void showPictureSelectorDialog() {
        // Builds a fresh bottom sheet with album, camera and cancel options on each call and keeps
        // it in selectPicDialog, the reference cancelPictureDialog closes.
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView albumTextView = (TextView) view.findViewById(R.id.tv_select_pictrue_album);
        TextView cameraTextView = (TextView) view.findViewById(R.id.tv_select_pictrue_camera);
        TextView cancelTextView = (TextView) view.findViewById(R.id.tv_select_pictrue_cancel);

        // 点击从相册选择
        albumTextView.setOnClickListener(v -> {
            handlerPhotoAlbumClick();
        });

        //点击相机
        cameraTextView.setOnClickListener(v -> {
            handlerCameraClick();

        });

        // 点击取消按钮
        cancelTextView.setOnClickListener(v -> {
            cancelPictureDialog();

        });

        selectPicDialog.setContentView(view);
        selectPicDialog.show();
    }

    /**
     * 点击相机
     */
    private void handlerCameraClick() {
        // openType records the pending action so handlerPermissionForActivityResult can retry it.
        // With storage and camera permissions already granted the camera opens at once; otherwise
        // they are requested, and the listener opens the camera once all are granted or shows the
        // permission dialog.
        openType = 1;
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        //判断是否已经拥有指定的权限
        if (PermissionsManager.checkPermissions(permissions)) {
            //去拍照
            openCamera();
            //取消dialog
            cancelPictureDialog();
            return;
        }

        permissionsManager.requestPermissionsEach(permissions);
        permissionsManager.setResultListener((allPermissionsGranted, deniedPermission) -> {
            if (allPermissionsGranted) {
                openCamera();
                //取消dialog
                cancelPictureDialog();
            } else {
                permissionsManager.showDialog();
            }
        });

    }

    /**
     * Sets the front side before showing the picker, so the later upload result is assigned to the
     * front.
     */
    private void clickFront() {
        idType = 1;
        showPictureSelectorDialog();
    }

    /**
     * Sets the back side before showing the picker, so the later upload result is assigned to the
     * back.
     */
    private void clickBack() {
        idType = 2;
        showPictureSelectorDialog();
    }

    /**
     * 点击相册
     */
    private void handlerPhotoAlbumClick() {
        // Same flow as the camera path, using storage read and write permissions and the gallery;
        // the picker sheet is cancelled before the permission check.
        openType = 0;
        //取消dialog
        cancelPictureDialog();
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        //判断是否已经拥有指定的权限
        if (PermissionsManager.checkPermissions(permissions)) {
            //去相册
            openPhotoAlbum();
            //取消dialog
            cancelPictureDialog();
            return;
        }
        permissionsManager.requestPermissionsEach(permissions);
        permissionsManager.setResultListener((allPermissionsGranted, deniedPermission) -> {
            if (allPermissionsGranted) {
                openPhotoAlbum();
                //取消dialog
                cancelPictureDialog();
            } else {
                permissionsManager.showDialog();
            }
        });

    }

    /**
     * 去拍照
     */

    private void openCamera() {
        // Opens the camera for exactly one compressed image; the result arrives in
        // onActivityResult under CHOOSE_REQUEST, where idType decides which side it fills.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .compress(true)
                .selectionMedia(mediaList)
                .cropCompressQuality(30)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        cancelPictureDialog();
    }

    /**
     * 去相册
     */
    private void openPhotoAlbum() {
        // Opens the gallery for exactly one image with the same compression settings and the same
        // CHOOSE_REQUEST code as the camera, so both paths end in the same upload.
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .compress(true)
                .selectionMedia(mediaList)
                .cropCompressQuality(30)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    /**
     * 取消dialog
     */
    private void cancelPictureDialog() {
        // The null check covers calls made before the picture sheet was ever built.
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    // 0: 相册, 1: 相机
    private int openType;

    /**
     * When the base class calls this, it re-checks the last requested permissions and, if all
     * pass, retries the album action for openType 0 or the camera action for openType 1.
     */
    @Override
    public void handlerPermissionForActivityResult() {
        if (PermissionsManager.checkPermissions(permissions)) {
            if (openType == 0) {
                openPhotoAlbum();
                //取消dialog
                cancelPictureDialog();
            } else if (openType == 1) {
                openCamera();
                //取消dialog
                cancelPictureDialog();
            }
        }
    }
}
