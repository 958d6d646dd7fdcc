/*
 * Collects a merchant's basic details in a form: merchant kind, store name, legal person identity,
 * ID card images and dates, region, address, coordinates and industry code. The form starts blank
 * or is prefilled from a sticky StoreDataEvent that carries an existing store record. onCreateView
 * binds the views, reads the arguments, then runs initView, initData and initEvent in that order.
 * saveTempData stores the form as JSON through SPManager when the page is hidden or when a
 * StoreIntoEvent asks for it. An ID photo goes from a tap through a bottom sheet, a permission
 * check, PictureSelector, onActivityResult and a Base64 upload to requestAliIdCard, which writes
 * the recognized values back into the fields; the shared idType and timeType fields tell the async
 * callbacks which card side or date field they are filling.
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
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.MerchantIndustryNumberBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.dialog.AddressDialog;
import com.dramenex.agent.dialog.ChooseKDBIndustryDialog;
import com.dramenex.agent.dialog.MerchantIndustryNumberDialog;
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
 * Picked codes for region, profession, gender, industry and image URLs live in fields rather than
 * in widgets, because the widgets only show labels; saveTempData reads these fields together with
 * the text of the edit boxes.
 */
public class StoreBasicFragment extends BaseFragment {

    /**
     * Argument key for the merchant kind, passed as text; initView and saveTempData recognise "1",
     * "2" and "3", and showGsInfo writes the same values.
     */
    public static final String TITLE_TYPE = "type";

    /**
     * The views are bound by ButterKnife.bind in onCreateView and can be used only after that
     * call, which is why binding comes first there.
     */
    @BindView(R.id.tv_gs_info)
    TextView tvGsInfo;
    @BindView(R.id.iv_gs_type_display)
    ImageView ivGsTypeDisplay;
    @BindView(R.id.tv_gs_display)
    TextView tvGsDisplay;
    @BindView(R.id.ll_pwd_layout)
    LinearLayout llPwdLayout;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;
    @BindView(R.id.edit_legal_name)
    EditText editLegalName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_login_pwd)
    EditText editLoginPwd;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.iv_corporate_id_avatar)
    ImageView iv_corporate_id_avatar;
    @BindView(R.id.iv_corporate_id_emblem)
    ImageView iv_corporate_id_emblem;
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.ll_gs_layout)
    LinearLayout llGsLayout;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.ll_select_location)
    LinearLayout llSelectLocation;
    @BindView(R.id.ll_industry_layout)
    LinearLayout llIndustryLayout;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_weixin)
    EditText editWeixin;
    @BindView(R.id.tv_merchant_industry_number)
    TextView tv_merchant_industry_number;
    @BindView(R.id.ll_crp_gender)
    LinearLayout ll_crp_gender;
    @BindView(R.id.tv_crp_gender)
    TextView tv_crp_gender;
    @BindView(R.id.ll_crp_profession)
    LinearLayout ll_crp_profession;
    @BindView(R.id.tv_crp_profession)
    TextView tv_crp_profession;
    @BindView(R.id.edit_legal_mobile)
    EditText edit_legal_mobile;
    @BindView(R.id.edit_store_name)
    EditText editStoreName;

    @BindView(R.id.tv_channel_type)
    TextView tv_channel_type;

    @BindView(R.id.ll_merchant_industry_number)
    LinearLayout ll_merchant_industry_number;
    /**
     * Bottom sheet offering album or camera; a new one is built on each showPictureSelectorDialog
     * call, and it is null until the first call, hence the check in cancelPictureDialog.
     */
    private BottomSheetDialog selectPicDialog;
    /**
     * Date the time picker opens on; it starts at the current time and is moved to the tapped
     * field's current text before each selectTime call.
     */
    private Calendar selectedDate;
    /**
     * Tells the picker which date field to write: 1 for the start date, any other value (2 is
     * used) for the end date.
     */
    private int timeType = 1;
    /**
     * Region names default to empty so the location step can tell that no region was picked; the
     * codes beside them come from the same dialog choice or from the stored record.
     */
    private String provienceName = "";
    private String provienceCode;
    private String cityName = "";
    private String cityCode;
    private String areaName = "";
    private String areaCode;
    private String start_time;
    private String end_time;
    /**
     * Coordinates are kept as text and are set from the stored record or from a
     * ChooseLocationEvent.
     */
    private String longitude;
    private String latitude;
    /**
     * Merchant kind "1", "2" or "3", from the arguments or the options picker; it decides the
     * labels, the saved merchant_type and which StoreIntoEvent code is posted back.
     */
    private String type;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.cb_nan)
    RadioButton cb_nan;
    @BindView(R.id.cb_nv)
    RadioButton cb_nv;

    /**
     * The permission set and picker kind (0 for album, 1 for camera) of the last tap are kept so
     * handlerPermissionForActivityResult can check again and reopen the same picker.
     */
    private String[] permissions;
    private PermissionsManager permissionsManager;
    private int openType;

    //企业信息（企业职业 1-10）
    private int crp_profession;
    //企业信息（企业性别 0-男 1-女）
    private int crp_gender;

    private Gson mGson = new Gson();
    /**
     * Labels for the merchant-kind picker, refilled in initData; index 0, 1 and 2 map to type "1",
     * "2" and "3".
     */
    private ArrayList<String> optionsItems = new ArrayList<>();
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * isViewCreated becomes true in onActivityCreated, and isVisibleToUser follows
     * setUserVisibleHint; tryLoadData needs both to decide when to save.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    /**
     * Existing store record taken from the sticky StoreDataEvent; it is null for a new entry, and
     * when present it switches initView and initData into prefill mode.
     */
    private StoreDeatilsBean.DataBean storeBean;
    /**
     * Taken from the arguments: a non-empty merchant_id shows the password row, and a quick_income
     * other than 0 stops the kind picker from opening.
     */
    private String merchant_id;
    private int quick_income;

    /**
     * Model shared by the upload and recognition requests.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Rebuilt on every selectTime call.
     */
    private TimePickerView pvTime;
    /**
     * Read from the saved user info in initView; values 1 and 2 get a label, and 2 also locks the
     * kind picker for a stored type "1" record.
     */
    private int channel_type;
    /**
     * Industry code from the industry dialog or from the stored record's kdb_mcc.
     */
    private String mcc_code = "";

    public static final String MERCHANT_ID = "merchant_id";

    public static final String QUICK_INCOME = "quick_income";
    /**
     * Merchant industry number sent by saveTempData. It is set from the stored record, then from
     * the record's mcc_code once the list loads, or from the industry number dialog.
     */
    private String mcc_cd = "";

    /**
     * 1 for the card front, 2 for the back. It must be set before the picker opens, because it is
     * read again only when the upload returns.
     */
    int idType;

    /**
     * 身份证正面
     */

    String idenFrontImgUrl = "";

    /**
     * 身份证反面
     */

    String idenBackImgUrl = "";

    /**
     * Order matters: the arguments and the sticky record are read before initView and initData,
     * which depend on them. initEvent runs last, so the prefill setText calls in initData happen
     * before the text watchers exist and are not broadcast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_basic, container, false);
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TITLE_TYPE);
            // The sticky event is read but not removed, so each new instance sees the last posted
            // record; it is read only when arguments exist.
            StoreDataEvent event = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (event != null) {
                storeBean = event.getDataBean();

            }
            merchant_id = arguments.getString(MERCHANT_ID);
            quick_income = arguments.getInt(QUICK_INCOME);
        }
        initView();
        initData();
        initEvent();

        // Sets the map services SDK's privacy-shown and privacy-agreed flags before the location
        // screen can be opened from this form.
        ServiceSettings.updatePrivacyShow(getActivity(), true, true);
        ServiceSettings.updatePrivacyAgree(getActivity(), true);
        return view;
    }

    /**
     * On every change, each watcher posts an ALiDiscernEvent with a fixed tag and the trimmed
     * current text: 123 for the legal mobile, 456 for the legal name, 789 for the ID number.
     * Subscribers elsewhere can mirror the fields live, and setText changes, recognition results
     * included, are posted too.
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
     * Sets labels and visibility from channel_type, type, storeBean and merchant_id, then wires
     * the long-term switch and the gender radios. channel_type is read from the user info JSON
     * saved in SPManager.
     */
    private void initView() {
        UserInfoBean userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        channel_type = userInfoBean.getData().getChannel_type();
        if (channel_type == 2) {
            tv_channel_type.setText("智能版");
        } else if (channel_type == 1) {
            tv_channel_type.setText("盛速版");
        }
        permissionsManager = new PermissionsManager(mActivity);
        if ("1".equals(type)) {
            tvGsInfo.setText("小微商户");
        } else if ("2".equals(type)) {
            tvGsInfo.setText("个体工商户");
        } else if ("3".equals(type)) {
            tvGsInfo.setText("企业");
        }
        // With a stored record, the kind display and its icon are shown and the password row is
        // hidden; quick_income 1 hides the icon again. The merchant_id check below runs later and
        // shows the password row even when a record exists.
        if (storeBean != null) {
            tvGsDisplay.setVisibility(View.VISIBLE);
            ivGsTypeDisplay.setVisibility(View.VISIBLE);
            llPwdLayout.setVisibility(View.GONE);
            if (quick_income == 1) {
                ivGsTypeDisplay.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(merchant_id)) {
            tvGsDisplay.setVisibility(View.VISIBLE);
            ivGsTypeDisplay.setVisibility(View.VISIBLE);
            llPwdLayout.setVisibility(View.VISIBLE);
        }
        selectedDate = Calendar.getInstance();

        // Turning the switch on marks the ID as long-term: the end date row hides and its text
        // becomes 2099-12-31, which saveTempData stores as the end date. Turning it off shows the
        // row again but keeps whatever text it had.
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

        // Maps the radio choice to crp_gender, 0 for cb_nan and 1 for cb_nv; the setChecked calls
        // in initData and requestAliIdCard also pass through this listener.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.cb_nan) {
                    //企业信息（企业性别 0-男 1-女）
                    crp_gender = 0;
                }
                if (checkedId == R.id.cb_nv) {
                    //企业信息（企业性别 0-男 1-女）
                    crp_gender = 1;
                }
            }
        });

    }


    /**
     * Fills the kind picker options and copies each field of a stored record into the widgets and
     * fields. It then loads the industry number list to find the label for the stored code.
     */
    public void initData() {

        optionsItems.clear();
        optionsItems.add("小微商户(无需营业执照)");
        optionsItems.add("个体工商户(营业执照必须)");
        optionsItems.add("企业(营业执照必须)");
        if (storeBean != null) {

            mcc_code = storeBean.getKdb_mcc();
            mcc_cd = storeBean.getMcc_cd();
            editStoreName.setText(storeBean.getMerchant_name());

            // crp_profession is stored as text and parsed here. The switch below maps 1 to 10 onto
            // the same labels initCrpProfessionDialog uses, and other values leave the label
            // unchanged.
            crp_profession = Integer.valueOf(storeBean.getCrp_profession());
            crp_gender = storeBean.getCrp_gender();
            edit_legal_mobile.setText(storeBean.getLegal_mobile());
            edit_email.setText(storeBean.getEmail());

            //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
            // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
            switch (crp_profession) {
                case 1:
                    tv_crp_profession.setText("机关团体企事业单位");
                    break;
                case 2:
                    tv_crp_profession.setText("公共事业");
                    break;
                case 3:
                    tv_crp_profession.setText("农牧业");
                    break;
                case 4:
                    tv_crp_profession.setText("交通运输业");
                    break;
                case 5:
                    tv_crp_profession.setText("餐旅业");
                    break;
                case 6:
                    tv_crp_profession.setText("建筑工程业");
                    break;
                case 7:
                    tv_crp_profession.setText("制造业");
                    break;
                case 8:
                    tv_crp_profession.setText("医疗保健业");
                    break;
                case 9:
                    tv_crp_profession.setText("娱乐业");
                    break;
                case 10:
                    tv_crp_profession.setText("其他");
                    break;
            }

            //企业信息（企业性别 0-男 1-女）
            switch (crp_gender) {
                // Only 0 and 1 select a radio and a label; any other stored value leaves both
                // radios unchecked.
                case 0:
                    tv_crp_gender.setText("男");
                    cb_nan.setChecked(true);
                    break;
                case 1:
                    tv_crp_gender.setText("女");
                    cb_nv.setChecked(true);
                    break;
            }

            // Keeping the stored URLs makes the image taps open a preview instead of the picker,
            // and the delete icons are shown so the images can be cleared.
            idenFrontImgUrl = storeBean.getLegal_id_card_front_pic();
            idenBackImgUrl = storeBean.getLegal_id_card_back_pic();
            GlideUtils.loadImage(mActivity, iv_corporate_id_avatar, storeBean.getLegal_id_card_front_pic());
            GlideUtils.loadImage(mActivity, iv_corporate_id_emblem, storeBean.getLegal_id_card_back_pic());
            iv_pic_delete1.setVisibility(View.VISIBLE);
            iv_pic_delete2.setVisibility(View.VISIBLE);

            // Each setSelection puts the cursor after the prefilled text; the emptiness checks
            // avoid taking the length of a missing value.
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
            // An empty stored end date is treated as long-term, matching the switch's on state.
            if (TextUtils.isEmpty(storeBean.getLegal_id_card_end())) {
                llEndTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                switchview.setOpened(true);
                tvEndTime.setText("2099-12-31");
            } else {
                tvEndTime.setText(storeBean.getLegal_id_card_end());
            }
            tvStartTime.setText(storeBean.getLegal_id_card_start());
            provienceName = storeBean.getProvince();
            provienceCode = storeBean.getKdb_province_id();
            cityName = storeBean.getCity();
            cityCode = storeBean.getKdb_city_id();
            areaName = storeBean.getArea();
            areaCode = storeBean.getKdb_area_id();
            // The region label joins the three names with spaces, so province A, city B and area C
            // show as "A B C".
            String address = provienceName + " " + cityName + " " + areaName;
            tvSelectAddress.setText(address);
            editAddress.setText(storeBean.getAddress());
            if (!TextUtils.isEmpty(storeBean.getAddress())) {
                editAddress.setSelection(storeBean.getAddress().length());
            }
            latitude = storeBean.getLat();
            longitude = storeBean.getLng();
            // Shown as latitude then longitude, so 30.1 and 120.2 give "30.1,120.2".
            tvLocation.setText(latitude + "," + longitude);
        }

        // This list request uses a separate model instance rather than the field.
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        homePageModel.requestGetMcc(new DataCallBack<MerchantIndustryNumberBean>() {
            @Override
            public void onSuccessful(MerchantIndustryNumberBean bean) {
                List<MerchantIndustryNumberBean.Data> data = bean.getData();

                // Runs only with a stored record. For each list item it compares the record's
                // mcc_code with the item's code as text and shows the text of the matching item.
                // The loop also leaves mcc_cd holding the record's mcc_code, replacing the
                // getMcc_cd value, and saveTempData sends that value.
                if (storeBean != null) {
                    for (int i = 0; i < data.size(); i++) {
                        mcc_cd = storeBean.getMcc_code();
                        if (mcc_cd.equals(String.valueOf(data.get(i).getMcc_cd()))) {
                            tv_merchant_industry_number.setText(data.get(i).getMcc_text());
                        }
                    }
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }
    /**
     * Bottom-anchored options picker over optionsItems. A choice at index i sets type to i+1 as
     * text: index 1 gives "2" and the individual-business label, which saveTempData later turns
     * into merchant_type "1".
     */
    private void showGsInfo() {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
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
                .isDialog(true).build();
        pvOptions.setPicker(optionsItems);

        // The dialog container is made full width at the bottom, and the window gets a slide
        // animation and zero padding, so the picker sits edge to edge like a bottom sheet.
        Dialog dialog = pvOptions.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
            }
        }
        pvOptions.show();
    }

    /**
     * Result of ChooseLocationActivity, delivered on the bus; the numbers are turned into text for
     * saveTempData.
     */
    @Subscribe
    public void onChooseLocationEvent(ChooseLocationEvent event) {
        latitude = "" + event.getLatitude();
        longitude = "" + event.getLongitude();
        tvLocation.setText(latitude + "," + longitude);

    }

    /**
     * Called when the page is shown or hidden; the call can come before the view exists, which
     * tryLoadData guards against.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Marks the views as ready and applies the current visibility once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * A step request with code 11 or 21 first saves the form, then answers with a code that
     * depends on type: "1" answers 13 or 23, any other type answers 12 or 22. This method does not
     * handle the answer codes, so posting them from here does not loop back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (type.equals("1")) {
            if (event.getIntoType() == 11) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(13));
            }
            if (event.getIntoType() == 21) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(23));
            }
        } else {
            if (event.getIntoType() == 11) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(12));
            }
            if (event.getIntoType() == 21) {
                saveTempData();
                EventBus.getDefault().post(new StoreIntoEvent(22));
            }
        }
    }


    /**
     * Takes a snapshot of the form as a StoreDataBasic and stores it as JSON through SPManager,
     * replacing the previous snapshot; it saves codes and entered text, not the picker labels.
     */
    public void saveTempData() {
        Log.d("---", "111111111111");
        StoreDataBasic storeDataBean = new StoreDataBasic();

        storeDataBean.setMerchant_id(merchant_id);
        // Kind to merchant_type: "1" becomes "0", "2" becomes "1", "3" becomes "3"; any other type
        // leaves it unset.
        if ("1".equals(type)) {
            storeDataBean.setMerchant_type("0");
        } else if ("2".equals(type)) {
            storeDataBean.setMerchant_type("1");
        } else if ("3".equals(type)) {
            storeDataBean.setMerchant_type("3");
        }
        //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
        // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
        storeDataBean.setCrp_profession(crp_profession);
        //企业信息（企业性别 0-男 1-女）
        storeDataBean.setCrp_gender(crp_gender);
        storeDataBean.setMerchant_name(editStoreName.getText().toString());
        storeDataBean.setLegal_mobile(edit_legal_mobile.getText().toString());
        storeDataBean.setEmail(edit_email.getText().toString());
        storeDataBean.setUser_wx(editWeixin.getText().toString());
        // Both the contact name and the legal name come from the legal name field.
        storeDataBean.setContact_name(editLegalName.getText().toString());

        storeDataBean.setLegal_name(editLegalName.getText().toString());
        storeDataBean.setContact_mobile(editMobile.getText().toString());
        // The password is read even while its row is hidden.
        storeDataBean.setPassword(editLoginPwd.getText().toString());
        storeDataBean.setLegal_id_card_no(editIdNumber.getText().toString());

        storeDataBean.setLegal_id_card_start(tvStartTime.getText().toString());
        storeDataBean.setLegal_id_card_end(tvEndTime.getText().toString());
        storeDataBean.setProvince(provienceName);
        storeDataBean.setCity(cityName);
        storeDataBean.setArea(areaName);
        storeDataBean.setKdb_province_id(provienceCode);
        storeDataBean.setKdb_city_id(cityCode);
        storeDataBean.setKdb_area_id(areaCode);
        storeDataBean.setAddress(editAddress.getText().toString());
        // Concatenation turns a coordinate that was never set into the text "null".
        storeDataBean.setLat("" + latitude);
        storeDataBean.setLng("" + longitude);

        // Long-term flag taken from the switch, saved together with the end date text.
        storeDataBean.setLongTime(switchview.isOpened());

        storeDataBean.setMcc_cd(mcc_cd);
        storeDataBean.setLegal_id_card_back_url(idenBackImgUrl);
        storeDataBean.setLegal_id_card_front_url(idenFrontImgUrl);

        SPManager.getInstance().saveStoreBasic(mGson.toJson(storeDataBean));
    }

    /**
     * Saves only when the views exist and the page has just become hidden; becoming visible loads
     * nothing.
     */
    public void tryLoadData() {
        if (!isViewCreated) {
            return;
        }
        if (!isVisibleToUser) {
            //切换到不可视状态
            saveTempData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 时间选择器
     */
    public void selectTime() {
        // Allowed range is 1900-01-01 to 2099-12-31. Calendar months count from 0, so (2099, 11,
        // 31) is 31 December, which also lets the long-term value 2099-12-31 be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);

        // The listener checks timeType when a date is chosen and writes the start or the end
        // field. Dates are formatted by DateTimeUtil.format, the same format parse reads back when
        // the field is tapped again, and setType shows only year, month and day.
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
        }).setType(new boolean[]{true, true, true, false, false, false})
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
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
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
     * 点击事件
     */
    @OnClick({R.id.ll_industry_layout, R.id.ll_select_address, R.id.ll_select_location, R.id.ll_start_time, R.id.ll_end_time,
            R.id.ll_gs_layout, R.id.iv_corporate_id_avatar, R.id.iv_corporate_id_emblem, R.id.tv_commit,
            R.id.ll_merchant_industry_number, R.id.ll_crp_profession, R.id.iv_pic_delete1, R.id.iv_pic_delete2})
    public void onViewClicked(View view) {
        // Routes each bound tap; the image, date and picker branches store state in fields that
        // later callbacks read.
        switch (view.getId()) {

            case R.id.ll_crp_profession:
                initCrpProfessionDialog();
                break;
            // Clearing a side empties its URL and restores the placeholder, so the next tap on
            // that image opens the picker instead of the preview.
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
            // With a URL, the tap previews the image; without one, it records the side in idType
            // and opens the picture source sheet.
            case R.id.iv_corporate_id_avatar:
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
            case R.id.iv_corporate_id_emblem:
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
            // The industry dialog's callback writes the chosen label and puts the code into
            // mcc_code.
            case R.id.ll_industry_layout:
                ChooseKDBIndustryDialog chooseIndustryDialog = ChooseKDBIndustryDialog.newInstance("1");
                chooseIndustryDialog.show(getChildFragmentManager(), "dialog");
                chooseIndustryDialog.setOnCallBackListener((mcc_text, mcc_code) -> {
                    tvIndustryType.setText(mcc_text);
                    this.mcc_code = mcc_code;
                });
                break;
            // Both a region and a detail address are needed before the map screen opens; it
            // receives the city name and the address text, and its choice comes back as a
            // ChooseLocationEvent.
            case R.id.ll_select_location:
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showShort("请选择省市县区");
                    return;
                }
                String detailLocation = editAddress.getText().toString();
                if (TextUtils.isEmpty(detailLocation)) {
                    ToastUtil.showShort("请输入详细地址");
                    return;
                }

                Intent intent = new Intent(mActivity, ChooseLocationActivity.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("detailLocation", detailLocation);
                mActivity.startActivity(intent);
                break;
            // The region dialog returns names and codes for all three levels, which replace the
            // earlier values together.
            case R.id.ll_select_address:
                AddressDialog addressDialog = AddressDialog.newInstance("0");
                addressDialog.show(getChildFragmentManager(), "dialog");
                addressDialog.setOnCallBackListener((selectProvienceName, selectProvienceCode, selectCityName, selectCityCode,
                                                     selectAreaName, selectAreaCode) -> {
                    provienceName = selectProvienceName;
                    provienceCode = selectProvienceCode;
                    cityName = selectCityName;
                    cityCode = selectCityCode;
                    areaName = selectAreaName;
                    areaCode = selectAreaCode;
                    String address = provienceName + " " + cityName + " " + areaName;
                    tvSelectAddress.setText(address);
                });
                break;
            // Submission goes to whoever listens for StoreNextEvent with code 1; nothing is saved
            // or checked here.
            case R.id.tv_commit:
                EventBus.getDefault().post(new StoreNextEvent(1));
                break;
            // Existing text is parsed into selectedDate so the picker opens on it; with empty text
            // the picker opens on the last date held in selectedDate.
            case R.id.ll_start_time:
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
            // A stored type "1" record on channel 2 cannot change kind. Otherwise the picker opens
            // only when quick_income is 0 and there is a stored record or a merchant id, so a new
            // entry with neither does nothing.
            case R.id.ll_gs_layout:
                if (channel_type == 2 && "1".equals(type) && storeBean != null) {
                    return;
                }
                if (quick_income == 0 && storeBean != null) {
                    showGsInfo();
                } else if (quick_income == 0 && !TextUtils.isEmpty(merchant_id)) {
                    showGsInfo();
                }
                break;
            // The merchant industry number dialog sets the label and mcc_cd, the code that
            // saveTempData sends.
            case R.id.ll_merchant_industry_number:
                MerchantIndustryNumberDialog merchantIndustryNumberDialog = MerchantIndustryNumberDialog.newInstance("1");
                merchantIndustryNumberDialog.show(getChildFragmentManager(), "dialog");
                merchantIndustryNumberDialog.setOnCallBackListener((mcc_text, mcc_cd) -> {
                    tv_merchant_industry_number.setText(mcc_text);
                    this.mcc_cd = mcc_cd;
                });
                break;
        }
    }

    /**
     * 企业职业
     */
    private void initCrpProfessionDialog() {
        // Popup with ten choices. Each choice sets the label and crp_profession to its number from
        // 1 to 10, then closes, using the same numbering initData decodes; the seventh choice
        // stores 7 with the manufacturing label.
        View view = View.inflate(getActivity(), R.layout.device_add_layout, null);

        TextView tv_crp_profession_1 = view.findViewById(R.id.tv_crp_profession_1);
        TextView tv_crp_profession_2 = view.findViewById(R.id.tv_crp_profession_2);
        TextView tv_crp_profession_3 = view.findViewById(R.id.tv_crp_profession_3);
        TextView tv_crp_profession_4 = view.findViewById(R.id.tv_crp_profession_4);
        TextView tv_crp_profession_5 = view.findViewById(R.id.tv_crp_profession_5);
        TextView tv_crp_profession_6 = view.findViewById(R.id.tv_crp_profession_6);
        TextView tv_crp_profession_7 = view.findViewById(R.id.tv_crp_profession_7);
        TextView tv_crp_profession_8 = view.findViewById(R.id.tv_crp_profession_8);
        TextView tv_crp_profession_9 = view.findViewById(R.id.tv_crp_profession_9);
        TextView tv_crp_profession_10 = view.findViewById(R.id.tv_crp_profession_10);
        PopupLayout popupLayout = PopupLayout.init(getActivity(), view);
        tv_crp_profession_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("机关团体企事业单位");
                crp_profession = 1;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("公共事业");
                crp_profession = 2;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("农牧业");
                crp_profession = 3;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("交通运输业");
                crp_profession = 4;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("餐旅业");
                crp_profession = 5;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("建筑工程业");
                crp_profession = 6;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("制造业");
                crp_profession = 7;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("医疗保健业");
                crp_profession = 8;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("娱乐业");
                crp_profession = 9;
                popupLayout.dismiss();
            }
        });
        tv_crp_profession_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //企业信息（企业职业 1-机关团体企事业单位 2-公共事业 3-农牧业 4-交通运输业 5-餐旅业
                // 6-建筑工程业 7-制造业 8-医疗保健业 9-娱乐业 10-其他）
                tv_crp_profession.setText("其他");
                crp_profession = 10;
                popupLayout.dismiss();
            }
        });
        popupLayout.show();
    }

    /**
     * 企业性别
     */
    private void initCrpGenderDialog() {
        // Two-choice popup that sets the gender label and crp_gender to 0 or 1, then closes;
        // unlike the radio group, it does not check a radio button.
        View view = View.inflate(getActivity(), R.layout.dialog_crp_gender_layout, null);

        TextView tv_crp_gender_1 = view.findViewById(R.id.tv_crp_gender_1);
        TextView tv_crp_gender_2 = view.findViewById(R.id.tv_crp_gender_2);
        PopupLayout popupLayout = PopupLayout.init(getActivity(), view);
        tv_crp_gender_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_crp_gender.setText("男");
                //企业信息（企业性别 0-男 1-女）
                crp_gender = 0;
                popupLayout.dismiss();
            }
        });
        tv_crp_gender_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_crp_gender.setText("女");
                //企业信息（企业性别 0-男 1-女）
                crp_gender = 1;
                popupLayout.dismiss();
            }
        });
        popupLayout.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers pass CHOOSE_REQUEST to forResult. Only the first item's compressed
        // path is uploaded, which relies on compress(true).
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST)) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty result uploads nothing, and with several items only the first one counts.
            if (list.size() > 0) {
                requestUploadFile(list.get(0).getCompressPath());
            }
        }
    }

    /**
     * Decodes the image file into a Bitmap, encodes it as Base64 and uploads it under "store". The
     * returned URL is stored for the side in idType, posted as an ALiDiscernEvent tagged 1 for the
     * front or 2 for the back, sent to requestAliIdCard with "face" or "back", and drawn into that
     * side's image view.
     */
    public void requestUploadFile(String imagePath) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        String base64 = Base64BitmapUtil.bitmapToBase64(bitmap);

        homePageModel.requestUploadFile("store", base64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean bean) {
                // The callback can arrive after the fragment is gone, so the UI updates are
                // skipped in that case.
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort("上传成功");
                //证件类型 1 身份证正面 2 身份证反面
                if (idType == 1) {

                    idenFrontImgUrl = bean.getData();

                    EventBus.getDefault().post(new ALiDiscernEvent(1, bean.getData()));
                    requestAliIdCard(bean.getData(), "face");

                    GlideUtils.loadImage(mActivity, iv_corporate_id_avatar, bean.getData());
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                }else {

                    // Any idType other than 1 lands here and is handled as the back side.
                    idenBackImgUrl = bean.getData();
                    requestAliIdCard(bean.getData(), "back");

                    EventBus.getDefault().post(new ALiDiscernEvent(2, bean.getData()));
                    GlideUtils.loadImage(mActivity, iv_corporate_id_emblem, bean.getData());
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * Asks the recognition service to read the uploaded card image. Success needs both the data
     * and its success flag; the face side then fills the ID number, name and gender, and the back
     * side fills the validity dates. Otherwise a toast asks for manual entry.
     */
    public void requestAliIdCard(String imageUrl, String side) {
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliIdCard(imageUrl, side, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean bean) {
                if (bean.getData() != null && bean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    if ("face".equals(side)) {
                        editIdNumber.setText(bean.getData().getNum());
                        editLegalName.setText(bean.getData().getName());
                        tv_crp_gender.setText(bean.getData().getSex());

                        //企业信息（企业性别 0-男 1-女）
                        if ("男".equals(bean.getData().getSex())) {
                            // The recognized gender text sets crp_gender and the matching radio.
                            // Any other text leaves crp_gender unchanged, while the label still
                            // shows that text.
                            crp_gender = 0;
                            cb_nan.setChecked(true);
                        } else if ("女".equals(bean.getData().getSex())) {
                            crp_gender = 1;
                            cb_nv.setChecked(true);
                        }
                        if (!TextUtils.isEmpty(bean.getData().getNum())) {
                            editIdNumber.setSelection(bean.getData().getNum().length());
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getData().getStart_date())) {
                            // Recognized dates are parsed with parse1 and reformatted with format,
                            // so the fields hold the same format the date picker writes and reads.
                            Date time = DateTimeUtil.parse1(bean.getData().getStart_date());
                            tvStartTime.setText(DateTimeUtil.format(time));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getEnd_date())) {
                            // The long-term marker puts the form into the state the switch
                            // listener creates, with end date 2099-12-31; a real date shows the
                            // row again and turns the switch off.
                            if ("长期".equals(bean.getData().getEnd_date())) {
                                switchview.setOpened(true);
                                llEndTime.setVisibility(View.GONE);
                                viewEndTime.setVisibility(View.GONE);
                                tvEndTime.setText("2099-12-31");
                            } else {
                                llEndTime.setVisibility(View.VISIBLE);
                                viewEndTime.setVisibility(View.VISIBLE);
                                switchview.setOpened(false);
                                Date time = DateTimeUtil.parse1(bean.getData().getEnd_date());
                                tvEndTime.setText(DateTimeUtil.format(time));
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * Builds a new bottom sheet each time, with album, camera and cancel actions; the album and
     * camera paths close it once their picker has been opened.
     */
    private void showPictureSelectorDialog() {
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView tvSelectAlbum = view.findViewById(R.id.tv_select_pictrue_album);
        TextView tvSelectCamera = view.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvSelectCancel = view.findViewById(R.id.tv_select_pictrue_cancel);

        tvSelectAlbum.setOnClickListener(v -> handlerPhotoAlbumClick());
        tvSelectCamera.setOnClickListener(v -> handlerCameraClick());
        tvSelectCancel.setOnClickListener(v -> cancelPictureDialog());

        selectPicDialog.setContentView(view);
        selectPicDialog.show();
    }

    /**
     * Needs the write-storage and camera permissions. If they are granted, the camera opens at
     * once; otherwise they are requested, and the camera opens on a full grant or the manager's
     * dialog shows on denial. openType 1 and the permission set are kept for
     * handlerPermissionForActivityResult.
     */
    private void handlerCameraClick() {
        openType = 1;
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((allGranted, permissions) -> {
                if (allGranted) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * clickFront and clickBack set idType to 1 or 2 before opening the sheet, so the later upload
     * callback knows which side it has.
     */
    private void clickFront() {

        idType = 1;
        showPictureSelectorDialog();

    }

    private void clickBack() {

        idType = 2;
        showPictureSelectorDialog();

    }

    /**
     * Same flow as the camera path, with the write and read storage permissions and openType 0;
     * the sheet is closed before the check as well as after.
     */
    private void handlerPhotoAlbumClick() {
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((allGranted, permissions) -> {
                if (allGranted) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * Allows exactly one image, compressed, under CHOOSE_REQUEST, which onActivityResult checks.
     */
    private void openCamera() {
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
        // Closing the sheet here too means it is gone whichever path opened the camera.
        cancelPictureDialog();
    }

    /**
     * Album counterpart of openCamera, with the same single-image settings and request code.
     */
    private void openPhotoAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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
     * The sheet exists only after the first showPictureSelectorDialog call, hence the null check.
     */
    private void cancelPictureDialog() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }


    /**
     * 用户授权回调
     */
    @Override
    public void handlerPermissionForActivityResult() {
        // Checks again the permission set saved by the last tap and, if it is now granted, reopens
        // the picker kind held in openType; nothing happens while any permission is still missing.
        if (PermissionsManager.checkPermissions(permissions)) {
            if (openType == 0) {
                openPhotoAlbum();
                cancelPictureDialog();
            } else if (openType == 1) {
                openCamera();
                cancelPictureDialog();
            }
        }
    }
}
