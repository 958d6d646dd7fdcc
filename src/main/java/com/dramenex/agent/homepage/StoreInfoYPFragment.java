/*
 * Collects the store and settlement step of merchant onboarding: store type, settle-to target,
 * rate, account type, bank branch, holder name, mobile, ID number, card number, settlement cycle,
 * and photos of ID card, bank card and account-opening permit. Defaults come from the "type"
 * argument and merchant_id in initView. Values then come from a sticky StoreDataEvent bean in
 * initData and from the saved basic-info JSON in tryLoadData. The form is read back from its
 * widgets by saveTempData, stored as JSON through SPManager when the page is hidden or a
 * StoreIntoEvent 13/23 arrives. Photos go through the selector dialog, a permission check,
 * PictureSelector, onActivityResult and uploadYPFileInfo, where the pending idType decides which
 * slot and recognition call gets the returned URL.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AccountOpeningPermitBean;
import com.dramenex.agent.bean.BankCardBean;
import com.dramenex.agent.bean.BankInfoBean;
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.IndustryListBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataInfo;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.bean.YPImageBean;
import com.dramenex.agent.dialog.YPBankDepositDialog;
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.ChooseBankEvent;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.event.StoreIntoEvent;
import com.dramenex.agent.event.StoreNextEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Arith;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商户入驻店铺信息
 */
public class StoreInfoYPFragment extends BaseFragment {

    @BindView(R.id.ll_manage_type)
    LinearLayout llManageType;
    @BindView(R.id.tv_manage_type)
    TextView tvManageType;
    @BindView(R.id.ll_settle_to)
    LinearLayout llSettleTo;
    @BindView(R.id.tv_settle_to)
    TextView tvSettleTo;
    /**
     * initView sets its hint to the stored rate times 100 and the upper bound 60; initData
     * overwrites the text with the stored bean's rate.
     */
    @BindView(R.id.edit_rate)
    EditText editRate;
    @BindView(R.id.ll_acount_type)
    LinearLayout llAcountType;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.ll_acount_type_bottom)
    LinearLayout llAcountTypeBottom;
    /**
     * tvAccountOne, tvAccountTwo and tvAccountThere are the toggle buttons for setAccountType(1),
     * (2) and (3); setAccountType greys all three and then highlights the chosen one.
     */
    @BindView(R.id.tv_account_one)
    TextView tvAccountOne;
    @BindView(R.id.tv_account_two)
    TextView tvAccountTwo;
    @BindView(R.id.tv_account_there)
    TextView tvAccountThere;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.edit_bank_idNumber)
    EditText editBankIdNumber;
    @BindView(R.id.edit_bank_num)
    EditText editBankNum;
    @BindView(R.id.ll_into_time)
    LinearLayout llIntoTime;
    @BindView(R.id.tv_into_time)
    TextView tvIntoTime;
    @BindView(R.id.ll_rate_layout)
    LinearLayout llRateLayout;
    @BindView(R.id.ll_settle_to_layout)
    LinearLayout llSettleToLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * setAccountType rewrites these three labels for account types 1 and 2; type 3 keeps whatever
     * text they already had.
     */
    @BindView(R.id.tv_bank_type_name)
    TextView tv_bank_type_name;
    @BindView(R.id.tv_bank_type_name2)
    TextView tv_bank_type_name2;
    @BindView(R.id.tv_bank_type_name3)
    TextView tv_bank_type_name3;
    @BindView(R.id.etAccountPermisNo)
    EditText etAccountPermisNo;
    @BindView(R.id.llAccountPermisNo)
    LinearLayout llAccountPermisNo;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.rl_person_id_card)
    LinearLayout rl_person_id_card;
    /**
     * Portrait-side ID photo; its URL lives in imagePath1 and iv_pic_delete1 is shown only while a
     * photo is set.
     */
    @BindView(R.id.iv_no_corporate_id_avatar)
    ImageView iv_no_corporate_id_avatar;
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.edit_bank_username)
    EditText editBankUsername;
    @BindView(R.id.edit_bank_mobile)
    EditText editBankMobile;
    /**
     * National-emblem-side ID photo, paired with imagePath2 and iv_pic_delete2.
     */
    @BindView(R.id.iv_no_corporate_id_emblem)
    ImageView iv_no_corporate_id_emblem;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.rl_bank_card_scan)
    LinearLayout rl_bank_card_scan;
    @BindView(R.id.ll_card_back)
    LinearLayout ll_card_back;
    /**
     * Bank card front slot, paired with bankCardFrontUrl and iv_pic_delete3; when the stored
     * merchant_type is not 0, initData loads the permit picture into it.
     */
    @BindView(R.id.iv_bank_card_scan_y)
    ImageView iv_bank_card_scan_y;
    @BindView(R.id.iv_pic_delete3)
    ImageView iv_pic_delete3;
    /**
     * Bank card back slot, paired with bankCardBackUrl and iv_pic_delete4.
     */
    @BindView(R.id.iv_bank_card_scan_n)
    ImageView iv_bank_card_scan_n;
    @BindView(R.id.iv_pic_delete4)
    ImageView iv_pic_delete4;
    @BindView(R.id.rl_account_opening_permit)
    LinearLayout rl_account_opening_permit;
    /**
     * Account-opening permit slot, paired with openAccountPermissUrl and iv_pic_delete5; its
     * placeholder after delete is iv_camera_newadd.
     */
    @BindView(R.id.iv_account_opening_permit)
    ImageView iv_account_opening_permit;
    @BindView(R.id.iv_pic_delete5)
    ImageView iv_pic_delete5;

    /**
     * Read from the TITLE_TYPE argument; "1", "2" and "3" select which account types initView
     * offers, and any other value leaves options4Items empty.
     */
    private String type;

    /**
     * Set by setUserVisibleHint and onActivityCreated; tryLoadData acts only on the combination of
     * the two flags.
     */
    private boolean isVisibleToUser;
    private boolean isViewCreated;

    /**
     * Taken from the sticky StoreDataEvent without removing it; null when no such event exists or
     * there are no arguments, and initData then skips all prefilling.
     */
    private StoreDeatilsBean.DataBean storeBean;

    /**
     * Empty or absent means the store defaults to 总店 (head store) in initView; any value makes it
     * 分店 (branch) settling to the current store.
     */
    private String merchant_id;
    private BottomSheetDialog selectPicDialog;

    private void initEvent() {

    }

    /**
     * Each list feeds one picker in showPickerView, keyed by dialogType: 1 uses options1Items, 2
     * options2Items, 4 options4Items, 5 options5Items, 6 options6Items; the selected index is used
     * directly to read these lists back.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options2Items = new ArrayList<>();
    private ArrayList<String> options4Items = new ArrayList<>();
    private ArrayList<String> options5Items = new ArrayList<>();
    private ArrayList<String> options6Items = new ArrayList<>();
    /**
     * Both the picker's data in showPickerView and its selection callback read this field, so
     * callers set it right before showPickerView; the callback sees the value current at selection
     * time.
     */
    private int dialogType = 1;

    /**
     * Null until requestIndustryIndex succeeds; options2Items is rebuilt in the same order, so a
     * picker index points to the same entry in both lists.
     */
    private List<IndustryListBean.DataBean.ItemListBean> industryList;
    /**
     * Set only from the industry picker, as the chosen entry's id turned into text; saveTempData
     * stores it as is, empty when nothing was picked.
     */
    private String industry_id = "";

    /**
     * Argument keys read in onCreateView.
     */
    public static final String TITLE_TYPE = "type";
    public static final String MERCHANT_ID = "merchant_id";

    private Gson mGson = new Gson();

    private IHomePageModel homePageModel;
    private PermissionsManager permissionsManager;
    private String[] permissions;
    /**
     * Given to PictureSelector as the preselected media; nothing in this class adds to it, so each
     * selector opens with an empty preselection.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();    //图片选择器选择的照片

    /**
     * Set from ChooseBankEvent or from the stored bean (kdb_bank_code, else unionpay);
     * saveTempData writes it to both branchCode and unionpay.
     */
    private String branchCode = "";
    /**
     * The bank dialog callback stores the same code in bankCode and bankType.
     */
    private String bankCode = "";  //总行编码
    private String bankName = "";  //银行名称
    private String bankType = "";  //总行

    /**
     * Only initData fills these, from the stored bean; saveTempData writes them as branch
     * province, branch city and open-account area.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    /**
     * Mirrors of values written into the edit fields by onALiDiscernEvent.
     */
    private String tBankUsername;
    private String tBankMobile;
    private String tBankIdNumber;
    private String tAccountPermisNo;

    /**
     * An empty string means no photo; a click on the slot then opens the selector instead of the
     * preview screen.
     */
    private String bankCardFrontUrl = "";
    private String bankCardBackUrl = "";
    private String openAccountPermissUrl = "";

    /**
     * Keeps up to four decimals and drops trailing zeros: a stored rate of 0.0038 times 100 gives
     * 0.38, shown as the hint "0.38～60".
     */
    DecimalFormat df = new DecimalFormat("###.####");


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before anything else because initView and initData write to them.
        View view = inflater.inflate(R.layout.fragment_store_info_yp, container, false);
        ButterKnife.bind(this, view);

        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TITLE_TYPE);

            // type, storeBean and merchant_id must be set here before initView and initData, which
            // branch on them.
            StoreDataEvent storeDataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (storeDataEvent != null) {
                storeBean = storeDataEvent.getDataBean();
            }
            merchant_id = bundle.getString(MERCHANT_ID);
        }
        // initView lays down defaults first; initData then replaces them with stored values when a
        // bean exists.
        initView();

        initData();
        initEvent();
        return view;
    }

    /**
     * 照片类型 1：身份证正面 2：身份证背面 3：银行卡正面 4：银行卡反面 5：开户许可证
     */
    int idType;

    private void clickFront() {
        idType = 1;
        showPictureSelectorDialog();
    }

    private void clickBack() {
        idType = 2;
        showPictureSelectorDialog();
    }

    /**
     * Expects SPManager's rate to be a numeric string, since Double.valueOf parses it before the
     * hint is built.
     */
    private void initView() {
        double v = Arith.mul(Double.valueOf(SPManager.getInstance().getRate()), 100);
        editRate.setHint(df.format(v) + "～60");
        permissionsManager = new PermissionsManager(mActivity);
        /**
         *  shop_type 门店类型 0：分店 1：总店
         *  settle_to 结算到哪里 0：结算给当前店，1：结算给总店
         */
        if (TextUtils.isEmpty(merchant_id)) {
            tvManageType.setText("总店");
            tvSettleTo.setText("");
        } else {
            tvManageType.setText("分店");
            tvSettleTo.setText("结算给当前店");
        }
        options1Items.add("总店");
        options1Items.add("分店");
        // Type "1" offers only the legal-person account, "2" offers legal and corporate with the
        // non-legal button hidden, "3" offers only corporate; setAccountType also lays out the
        // photo sections and label text for the chosen account.
        if ("1".equals(type)) {
            options4Items.add("法人账户");
            tvAccountType.setText("法人账户");
            tvAccountTwo.setVisibility(View.GONE);
            tvAccountThere.setVisibility(View.GONE);
            setAccountType(1);
        } else if ("2".equals(type)) {
            options4Items.add("法人账户");
            options4Items.add("对公账号");
            tvAccountTwo.setVisibility(View.GONE);
            setAccountType(1);
        } else if ("3".equals(type)) {
            options4Items.add("对公账号");
            tvAccountType.setText("对公账号");
            tvAccountOne.setVisibility(View.GONE);
            tvAccountTwo.setVisibility(View.GONE);
            setAccountType(3);
        }

        // Every known type offers the single cycle D1 and shows it; an unknown type leaves the
        // cycle picker empty.
        if ("1".equals(type)) {
            options5Items.add("D1：第二天到");
            tvIntoTime.setText("D1：第二天到");
        } else if ("2".equals(type)) {
            options5Items.add("D1：第二天到");
            tvIntoTime.setText("D1：第二天到");
        } else if ("3".equals(type)) {
            options5Items.add("D1：第二天到");
            tvIntoTime.setText("D1：第二天到");
        }
        options6Items.add("结算给当前店");
        options6Items.add("结算给总店");

        ll_card_back.setVisibility(View.GONE);
        // Types "1" and "3" have one account option, so the toggle row is hidden and the plain
        // label shows the fixed choice.
        if ("1".equals(type) || "3".equals(type)) {
            llAcountTypeBottom.setVisibility(View.GONE);
            tvAccountType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The model must exist before requestIndustryIndex and the other network calls use it; the
     * stored bean, when present, then overrides the defaults from initView.
     */
    public void initData() {
        homePageModel = new HomePageModelImpl();
        requestIndustryIndex(); //获取所属行业


        if (storeBean != null) {
            if (storeBean.getMerchant_type() == 0) {
                ll_card_back.setVisibility(View.GONE);
            }
            // shop_type 1 is a head store, so settle-to is cleared; otherwise settle_to 0 maps to
            // the current store and any other value to the head store.
            if (storeBean.getShop_type() == 1) {
                tvManageType.setText("总店");
                tvSettleTo.setText("");
            } else {
                tvManageType.setText("分店");
                if (storeBean.getSettle_to() == 0) {
                    tvSettleTo.setText("结算给当前店");
                } else {
                    tvSettleTo.setText("结算给总店");
                }
            }
            editRate.setText(storeBean.getRate() + "");
            if (!TextUtils.isEmpty(storeBean.getRate() + "")) {
                editRate.setSelection(String.valueOf(storeBean.getRate()).length());
            }

            // These labels are replaced below: setAccountType(1) always sets the text to 法人账户, and
            // the legal_flag 1 / account_type 1 case then sets 对公账号.
            if (storeBean.getAccount_type() == 1) {
                tvAccountType.setText("公司账户");
            } else {
                tvAccountType.setText("个人账户");
            }
            bankName = storeBean.getBank();

            bankCode = storeBean.getBank_code();

            bankType = storeBean.getBank_type();

            provinceName = storeBean.getProvince();

            cityName = storeBean.getCity();

            areaName = storeBean.getArea();

            tvBankName.setText(bankName);

            // Uses kdb_bank_code unless it is the empty string, then falls back to unionpay;
            // kdb_bank_code must not be null here.
            branchCode = storeBean.getKdb_bank_code().equals("") ? storeBean.getUnionpay() : storeBean.getKdb_bank_code();

            editBankUsername.setText(storeBean.getHolder());
            if (!TextUtils.isEmpty(storeBean.getHolder())) {
                editBankUsername.setSelection(storeBean.getHolder().length());
            }
            editBankMobile.setText(storeBean.getHolder_mobile());
            if (!TextUtils.isEmpty(storeBean.getHolder_mobile())) {
                editBankMobile.setSelection(storeBean.getHolder_mobile().length());
            }
            editBankIdNumber.setText(storeBean.getHolder_id_card_no());
            if (!TextUtils.isEmpty(storeBean.getHolder_id_card_no())) {
                editBankIdNumber.setSelection(storeBean.getHolder_id_card_no().length());
            }
            editBankNum.setText(storeBean.getBank_card_no());

            if (!TextUtils.isEmpty(storeBean.getBank_card_no())) {
                editBankNum.setSelection(storeBean.getBank_card_no().length());
            }

            // settlement_cycle 0, 1 and 2 map to the D0, D1 and T1 labels and any other value to
            // an empty label; saveTempData maps these labels back, turning an empty label into
            // "0".
            if (storeBean.getSettlement_cycle() == 0) {
                tvIntoTime.setText("D0：当天到");
            } else if (storeBean.getSettlement_cycle() == 1) {
                tvIntoTime.setText("D1：第二天到");
            } else if (storeBean.getSettlement_cycle() == 2) {
                tvIntoTime.setText("T1：第二个工作日到");
            } else {
                tvIntoTime.setText("");
            }

            /**
             * 法人、对公账户选择
             */
            int legal_flag = storeBean.getLegal_flag();
            int account_type = storeBean.getAccount_type();
            // Resets toggles and sections to the legal-person layout first; the label at this
            // point is a 公司/个人 text, not 非法人账户, so setAccountTypeTwo clears nothing.
            setAccountType(1);
            // legal_flag 1 with account_type 0 stays legal-person; with account_type 1 it switches
            // to corporate and shows the permit number row.
            if (legal_flag == 1 && account_type == 0) {//法人账户
                tvAccountType.setText("法人账户");
                llAccountPermisNo.setVisibility(View.GONE);

            } else if (legal_flag == 1 && account_type == 1) {//对公账户
                tvAccountType.setText("对公账号");
                llAccountPermisNo.setVisibility(View.VISIBLE);

                setAccountType(3);
            }
            /**
             * 人像面照片
             */
            imagePath1 = storeBean.getNon_leg_idcard_front_pic();
            GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar, storeBean.getNon_leg_idcard_front_pic());
            /**
             * 国徽面
             */
            imagePath2 = storeBean.getNon_leg_idcard_back_pic();
            GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem, storeBean.getNon_leg_idcard_back_pic());

            // merchant_type 0 puts the bank card front picture in the front slot; any other type
            // puts the account permit picture there, so bankCardFrontUrl then holds the permit
            // URL.
            if (storeBean.getMerchant_type() == 0) {
                GlideUtils.loadImage(mActivity, iv_bank_card_scan_y, storeBean.getBank_card_front_pic());
                bankCardFrontUrl = storeBean.getBank_card_front_pic();
            } else {
                GlideUtils.loadImage(mActivity, iv_bank_card_scan_y, storeBean.getBank_account_permit_pic());
                bankCardFrontUrl = storeBean.getBank_account_permit_pic();
            }

            bankCardBackUrl = storeBean.getBank_card_back_pic();
            GlideUtils.loadImage(mActivity, iv_bank_card_scan_n, storeBean.getBank_card_back_pic());

            GlideUtils.loadImage(mActivity, iv_account_opening_permit, storeBean.getBank_account_permit_pic());
            openAccountPermissUrl = storeBean.getBank_account_permit_pic();

            // All five delete icons are shown even when a stored URL is empty.
            iv_pic_delete1.setVisibility(View.VISIBLE);
            iv_pic_delete2.setVisibility(View.VISIBLE);
            iv_pic_delete3.setVisibility(View.VISIBLE);
            iv_pic_delete4.setVisibility(View.VISIBLE);
            iv_pic_delete5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取经营类目
     */
    public void requestIndustryIndex() {
        // On success options2Items is cleared and refilled from the response in order, keeping
        // indexes aligned with industryList; the response's data is read without a null check, and
        // on failure the lists are left as they were.
        homePageModel.requestIndustryIndex(new DataCallBack<IndustryListBean>() {
            @Override
            public void onSuccessful(IndustryListBean data) {
                industryList = data.getData().getItemList();
                options2Items.clear();
                for (IndustryListBean.DataBean.ItemListBean b : industryList) {
                    options2Items.add(b.getName());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    @Subscribe
    public void onChooseBankEvent(ChooseBankEvent event) {
        // Updates only the branch label, branchCode and bankName; bankCode and bankType keep their
        // earlier values.
        tvBankName.setText(event.getBankBranch());
        branchCode = event.getBankCode();
        bankName = event.getBank();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the views usable and retries tryLoadData; isVisibleToUser is still false when no
        // hint has arrived, so this call saves the form at once.
        isViewCreated = true;
        tryLoadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (event.getIntoType() == 13) {
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(14));
        }

        if (event.getIntoType() == 23) {
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(24));
        }
    }

    /**
     * 保存暂存数据
     */
    private void saveTempData() {
        StoreDataInfo dataInfo = new StoreDataInfo();

        String manageType = tvManageType.getText().toString();
        // 总店 gives shop_type "1", 分店 gives "0", any other text gives "".
        if ("总店".equals(manageType)) {
            dataInfo.setShop_type("1");
        } else if ("分店".equals(manageType)) {
            dataInfo.setShop_type("0");
        } else {
            dataInfo.setShop_type("");
        }
        String settleTo = tvSettleTo.getText().toString();
        // Only 结算给总店 sets settle_to to "1"; any other text leaves StoreDataInfo's own value in
        // place.
        if ("结算给总店".equals(settleTo)) {
            dataInfo.setSettle_to("1");
        }


        dataInfo.setIndustry_id(industry_id);

        dataInfo.setRate(editRate.getText().toString());
        // The 个人/公司 mapping is overwritten below whenever the label is 法人账户 or 对公账号.
        String accountTypeStr = tvAccountType.getText().toString();
        if ("个人账户".equals(accountTypeStr)) {
            dataInfo.setAccount_type("0");
        } else if ("公司账户".equals(accountTypeStr)) {
            dataInfo.setAccount_type("1");
        } else {
            dataInfo.setAccount_type("");
        }
        dataInfo.setBranch_province(provinceName);
        dataInfo.setBranch_city(cityName);
        dataInfo.setOpen_acc_area(areaName);

        dataInfo.setBankCode(bankCode);
        dataInfo.setBank(bankName);
        dataInfo.setBank_type(bankType);
        dataInfo.setBranch(tvBankName.getText().toString());
        dataInfo.setBranchCode(branchCode);
        dataInfo.setUnionpay(branchCode);

        dataInfo.setBankCardFrontUrl(bankCardFrontUrl);//银行卡正面url
        dataInfo.setBankCardBackUrl(bankCardBackUrl);//银行卡反面url
        dataInfo.setOpenAccountPermissUrl(openAccountPermissUrl);//开户许可证

        dataInfo.setHolder(editBankUsername.getText().toString());
        dataInfo.setHolder_mobile(editBankMobile.getText().toString());

        dataInfo.setHolder_id_card_no(editBankIdNumber.getText().toString());
        dataInfo.setBank_card_no(editBankNum.getText().toString());

        String settlementCycleStr = tvIntoTime.getText().toString();

        // Each cycle label sets settlement_cycle and settle_account_type to the same code; e.g.
        // "T1：第二个工作日到" gives "2", and an empty or unknown label falls back to "0".
        if ("D0：当天到".equals(settlementCycleStr)) {
            dataInfo.setSettlement_cycle("0");
            dataInfo.setSettle_account_type("0");
        } else if ("D1：第二天到".equals(settlementCycleStr)) {
            dataInfo.setSettlement_cycle("1");
            dataInfo.setSettle_account_type("1");
        } else if ("T1：第二个工作日到".equals(settlementCycleStr)) {
            dataInfo.setSettlement_cycle("2");
            dataInfo.setSettle_account_type("2");
        } else {
            dataInfo.setSettlement_cycle("0");
            dataInfo.setSettle_account_type("0");
        }

        String tvAccountTypeStr = tvAccountType.getText().toString().trim(); //法人账户，非法人账户、对公账户
        // 法人账户 gives legal_flag "1", account_type "0" and card type DEBIT with the bank card
        // section shown; 对公账号 gives legal_flag "1", account_type "1" and CORPORATE with the permit
        // section shown.
        if ("法人账户".equals(tvAccountTypeStr)) {
            dataInfo.setLegal_flag("1");
            dataInfo.setAccount_type("0"); //公司账户还是个人账户
            dataInfo.setBank_card_type("DEBIT");

            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);

            llAccountPermisNo.setVisibility(View.GONE);
            /**
             * 法人不需要开户许可证号
             */
        } else if ("对公账号".equals(tvAccountTypeStr)) {
            dataInfo.setLegal_flag("1");
            dataInfo.setAccount_type("1");
            dataInfo.setBank_card_type("CORPORATE");

            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.GONE);
            rl_account_opening_permit.setVisibility(View.VISIBLE);

            llAccountPermisNo.setVisibility(View.VISIBLE);
        }
        // Neither branch above sets "0", so this copy depends on the legal_flag StoreDataInfo
        // holds when neither label matched.
        if ("0".equals(dataInfo.getLegal_flag())) { //是非法人账户，填报 非法人姓名和非法人身份证
            dataInfo.setUnincorporated_name(editBankUsername.getText().toString().trim());
            dataInfo.setUnincorporated_id(editBankIdNumber.getText().toString().trim());
        }
        dataInfo.setAccountPermisNo(etAccountPermisNo.getText().toString().trim()); //公司账户时是开户许可证号

        LogUtils.e("StoreInfoYPFragment=结算类型", dataInfo.getLegal_flag());
        LogUtils.e("StoreInfoYPFragment=账户类型", dataInfo.getAccount_type());
        LogUtils.e("StoreInfoYPFragment=非法人姓名", dataInfo.getUnincorporated_name());
        LogUtils.e("StoreInfoYPFragment=非法人身份证", dataInfo.getUnincorporated_id());
        LogUtils.e("StoreInfoYPFragment=汇总信息", mGson.toJson(dataInfo));
        // The whole form is stored as one JSON string; each call replaces the previous save.
        SPManager.getInstance().saveStoreInfo(mGson.toJson(dataInfo));
    }

    /**
     * URLs of the ID photos, from the stored bean or an upload; empty means no photo, and clicks
     * then open the selector.
     */
    private String imagePath1;
    private String imagePath2;

    @Subscribe
    public void onALiDiscernEvent(ALiDiscernEvent event) {
        // Type 123 carries a mobile number, 456 a name and 789 an ID number, each in the event's
        // imgPath field; this class posts types 4, 9, 10, 11 and 12, none of which match here.
        if (123 == event.getType()) {
            //非法人账户时不填充手机号
            if (!"非法人账户".equals(tvAccountType.getText().toString().trim())) {
                tBankMobile = event.getImgPath();
                editBankMobile.setText(tBankMobile);
            }
        }

        if (456 == event.getType()) {
            tBankUsername = event.getImgPath();
            editBankUsername.setText(tBankUsername);
        }

        if (789 == event.getType()) {
            tBankIdNumber = event.getImgPath();
            editBankIdNumber.setText(tBankIdNumber);
        }

    }

    /**
     * Fills only fields that are still empty, so text the user typed or initData set is kept.
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            String bankUsername = editBankUsername.getText().toString();
            String bankMobile = editBankMobile.getText().toString();
            String bankIdNumber = editBankIdNumber.getText().toString();
            String accountPermisNo = etAccountPermisNo.getText().toString();//开户许可证号

            StoreDataBasic dataBasic = null;
            // The stored basic-info JSON is parsed only when present; without it dataBasic stays
            // null and all three fills are skipped.
            if (!TextUtils.isEmpty(SPManager.getInstance().getStoreBasic())) {
                dataBasic = mGson.fromJson(SPManager.getInstance().getStoreBasic(), StoreDataBasic.class);
            }


            // Legal name, contact mobile and legal ID number from the basic step fill holder name,
            // holder mobile and holder ID number.
            if (TextUtils.isEmpty(bankUsername) && dataBasic != null && !TextUtils.isEmpty(dataBasic.getLegal_name())) {
                editBankUsername.setText(dataBasic.getLegal_name());
            }

            if (TextUtils.isEmpty(bankMobile) && dataBasic != null && !TextUtils.isEmpty(dataBasic.getContact_mobile())) {
                editBankMobile.setText(dataBasic.getContact_mobile());
            }

            if (TextUtils.isEmpty(bankIdNumber) && dataBasic != null && !TextUtils.isEmpty(dataBasic.getLegal_id_card_no())) {
                editBankIdNumber.setText(dataBasic.getLegal_id_card_no());
            }

        }

        // Becoming hidden after the view exists saves the form; e.g. swiping to another tab calls
        // setUserVisibleHint(false), which ends here.
        if (isViewCreated && !isVisibleToUser) {
            saveTempData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The selection listener and the list given to setPicker both branch on dialogType; a value
     * without a list, such as 3, shows a picker with no data.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (dialogType == 1) {
                    tvManageType.setText(options1Items.get(options1));
                    // Picking index 1 (分店) keeps the settle-to text; picking 总店 clears it.
                    if (options1 != 1) {
                        tvSettleTo.setText("");
                    }
                } else if (dialogType == 2) {
                    // Skips the selection when the industry request has not filled industryList;
                    // otherwise the index picks the id from industryList and the label from the
                    // matching options2Items entry.
                    if (industryList != null && industryList.size() > 0) {
                        industry_id = industryList.get(options1).getId() + "";
                        tvIndustry.setText(options2Items.get(options1)); //设置显示经营类目
                    }
                } else if (dialogType == 4) {
                    // The 非法人账户 check reads the old label, because the new one is only set after
                    // this block; moving that line up would stop the fields and photos from being
                    // cleared. The posted codes 11, 12, 4 and 9 are the ones uploadYPFileInfo
                    // posts for the two ID sides and two card sides, now with empty paths.
                    if ("法人账户".equals(options4Items.get(options1))) {
                        rl_person_id_card.setVisibility(View.GONE);
                        rl_bank_card_scan.setVisibility(View.VISIBLE);
                        rl_account_opening_permit.setVisibility(View.GONE);

                        llAccountPermisNo.setVisibility(View.GONE);

                        if ("非法人账户".equals(tvAccountType.getText().toString().trim())) {//切换账户类型的时候 清空信息 和 图片
                            editBankUsername.setText("");
                            editBankIdNumber.setText("");
                            editBankMobile.setText("");
                            editBankNum.setText("");

                            EventBus.getDefault().post(new ALiDiscernEvent(11, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(12, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(4, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(9, ""));

                            imagePath1 = "";
                            iv_pic_delete1.setVisibility(View.GONE);
                            iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);

                            imagePath2 = "";
                            iv_pic_delete2.setVisibility(View.GONE);
                            iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);

                            bankCardFrontUrl = "";
                            iv_pic_delete3.setVisibility(View.GONE);
                            iv_bank_card_scan_y.setImageResource(R.mipmap.iv_camera_bank_front);

                            bankCardBackUrl = "";
                            iv_pic_delete4.setVisibility(View.GONE);
                            iv_bank_card_scan_n.setImageResource(R.mipmap.iv_camera_bank_back);


                        }

                    } else if ("对公账号".equals(options4Items.get(options1))) {
                        rl_person_id_card.setVisibility(View.GONE);
                        rl_bank_card_scan.setVisibility(View.GONE);
                        rl_account_opening_permit.setVisibility(View.VISIBLE);

                        llAccountPermisNo.setVisibility(View.VISIBLE);

                        if ("非法人账户".equals(tvAccountType.getText().toString().trim())) {

                            editBankUsername.setText("");
                            editBankIdNumber.setText("");
                            editBankMobile.setText("");
                            editBankNum.setText("");

                            EventBus.getDefault().post(new ALiDiscernEvent(11, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(12, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(4, ""));
                            EventBus.getDefault().post(new ALiDiscernEvent(9, ""));

                            imagePath1 = "";
                            iv_pic_delete1.setVisibility(View.GONE);
                            iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);

                            imagePath2 = "";
                            iv_pic_delete2.setVisibility(View.GONE);
                            iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);

                            bankCardFrontUrl = "";
                            iv_pic_delete3.setVisibility(View.GONE);
                            iv_bank_card_scan_y.setImageResource(R.mipmap.iv_camera_bank_front);

                            bankCardBackUrl = "";
                            iv_pic_delete4.setVisibility(View.GONE);
                            iv_bank_card_scan_n.setImageResource(R.mipmap.iv_camera_bank_back);


                        }


                    }

                    // Set after the clearing checks so they compare against the account type in
                    // force before this pick.
                    tvAccountType.setText(options4Items.get(options1));
                } else if (dialogType == 5) {
                    tvIntoTime.setText(options5Items.get(options1));
                } else if (dialogType == 6) {
                    tvSettleTo.setText(options6Items.get(options1));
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
                .setLineSpacingMultiplier(2.0f)
                .isDialog(true)
                .build();
        if (dialogType == 1) {
            pvOptions.setPicker(options1Items);
        } else if (dialogType == 2) {
            pvOptions.setPicker(options2Items);
        } else if (dialogType == 4) {
            pvOptions.setPicker(options4Items);
        } else if (dialogType == 5) {
            pvOptions.setPicker(options5Items);
        } else if (dialogType == 6) {
            pvOptions.setPicker(options6Items);
        }

        // Turns the picker dialog into a full-width sheet along the bottom edge with its own slide
        // animation and no decor padding.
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
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
                lp.gravity = Gravity.BOTTOM;
            }
        }
        pvOptions.show();
    }

    /**
     * 设置账户类型 1法人账户 2非法人账户 3对公账号
     */
    public void setAccountType(int accountType) {
        tvAccountOne.setTextColor(Color.parseColor("#cc000000"));
        tvAccountOne.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        tvAccountTwo.setTextColor(Color.parseColor("#cc000000"));
        tvAccountTwo.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        tvAccountThere.setTextColor(Color.parseColor("#cc000000"));
        tvAccountThere.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        String accountTypeStr = "法人账户";
        if (accountType == 1) {
            tvAccountOne.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountOne.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);

            tv_bank_type_name.setText("法人银行卡");
            tv_bank_type_name2.setText("法人银行卡正面(原件)");
            tv_bank_type_name3.setText("法人银行卡反面(原件)");

        } else if (accountType == 2) {
            tvAccountTwo.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountTwo.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);
            accountTypeStr = "非法人账户";

            tv_bank_type_name.setText("非法人银行卡");
            tv_bank_type_name2.setText("非法人银行卡正面(原件)");
            tv_bank_type_name3.setText("非法人银行卡反面(原件)");
        } else if (accountType == 3) {
            tvAccountThere.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountThere.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);
            accountTypeStr = "对公账号";
        }
        setAccountTypeTwo(accountTypeStr);
    }

    /**
     * 设置法人，对公账号时
     *
     * @param accountTypeStr
     */
    public void setAccountTypeTwo(String accountTypeStr) {
        if ("法人账户".equals(accountTypeStr)) {
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);

            llAccountPermisNo.setVisibility(View.GONE);
            if ("非法人账户".equals(tvAccountType.getText().toString().trim())) {//切换账户类型的时候 清空信息 和 图片
                editBankUsername.setText("");
                editBankIdNumber.setText("");
                editBankMobile.setText("");
                editBankNum.setText("");

                EventBus.getDefault().post(new ALiDiscernEvent(11, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(12, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(4, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(9, ""));

                imagePath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);

                imagePath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);

                bankCardFrontUrl = "";
                iv_pic_delete3.setVisibility(View.GONE);
                iv_bank_card_scan_y.setImageResource(R.mipmap.iv_camera_bank_front);

                bankCardBackUrl = "";
                iv_pic_delete4.setVisibility(View.GONE);
                iv_bank_card_scan_n.setImageResource(R.mipmap.iv_camera_bank_back);
            }
        } else if ("对公账号".equals(accountTypeStr)) {
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.GONE);
            rl_account_opening_permit.setVisibility(View.VISIBLE);

            llAccountPermisNo.setVisibility(View.VISIBLE);
            if ("非法人账户".equals(tvAccountType.getText().toString().trim())) {//切换账户类型的时候 清空信息 和 图片

                editBankUsername.setText("");
                editBankIdNumber.setText("");
                editBankMobile.setText("");
                editBankNum.setText("");

                EventBus.getDefault().post(new ALiDiscernEvent(11, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(12, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(4, ""));
                EventBus.getDefault().post(new ALiDiscernEvent(9, ""));

                imagePath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);

                imagePath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);

                bankCardFrontUrl = "";
                iv_pic_delete3.setVisibility(View.GONE);
                iv_bank_card_scan_y.setImageResource(R.mipmap.iv_camera_bank_front);

                bankCardBackUrl = "";
                iv_pic_delete4.setVisibility(View.GONE);
                iv_bank_card_scan_n.setImageResource(R.mipmap.iv_camera_bank_back);
            }
        }

        tvAccountType.setText(accountTypeStr);
    }

    @OnClick({R.id.ll_manage_type, R.id.tv_account_one, R.id.tv_account_two, R.id.tv_account_there, R.id.ll_bank_name,
            R.id.ll_industry, R.id.tv_commit, R.id.ll_into_time, R.id.ll_settle_to, R.id.iv_bank_card_scan_n, R.id.iv_bank_card_scan_y,
            R.id.iv_no_corporate_id_avatar, R.id.iv_no_corporate_id_emblem, R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.iv_pic_delete3, R.id.iv_pic_delete4, R.id.iv_pic_delete5, R.id.iv_account_opening_permit})
    public void onViewClicked(View view) {
        // Each photo slot opens a preview of its URL when one is set and otherwise sets idType and
        // opens the selector; the delete icons clear the URL, hide themselves and restore the
        // placeholder.
        switch (view.getId()) {
            case R.id.iv_account_opening_permit:

                if (!TextUtils.isEmpty(openAccountPermissUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", openAccountPermissUrl);
                    startActivity(intent);
                } else {
                    idType = 5;//开户许可证
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_bank_card_scan_n:

                if (!TextUtils.isEmpty(bankCardBackUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", bankCardBackUrl);
                    startActivity(intent);
                } else {
                    idType = 4;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_bank_card_scan_y:

                if (!TextUtils.isEmpty(bankCardFrontUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", bankCardFrontUrl);
                    startActivity(intent);
                } else {
                    idType = 3;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_no_corporate_id_avatar:
                if (!TextUtils.isEmpty(imagePath1)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imagePath1);
                    startActivity(intent);
                } else {
                    clickFront();
                }

                break;
            case R.id.iv_no_corporate_id_emblem:
                if (!TextUtils.isEmpty(imagePath2)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imagePath2);
                    startActivity(intent);
                } else {
                    clickBack();
                }
                break;
            case R.id.iv_pic_delete1:
                imagePath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);
                break;
            case R.id.iv_pic_delete2:
                imagePath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);
                break;
            case R.id.iv_pic_delete3:
                bankCardFrontUrl = "";
                iv_pic_delete3.setVisibility(View.GONE);
                iv_bank_card_scan_y.setImageResource(R.mipmap.iv_camera_bank_front);
                break;
            case R.id.iv_pic_delete4:
                bankCardBackUrl = "";
                iv_pic_delete4.setVisibility(View.GONE);
                iv_bank_card_scan_n.setImageResource(R.mipmap.iv_camera_bank_back);
                break;
            //开户许可证
            case R.id.iv_pic_delete5:
                openAccountPermissUrl = "";
                iv_pic_delete5.setVisibility(View.GONE);
                iv_account_opening_permit.setImageResource(R.mipmap.iv_camera_newadd);
                break;
            case R.id.ll_manage_type:

                break;
            case R.id.tv_account_one://法人账户
                setAccountType(1);
                break;
            case R.id.tv_account_two://非法人账户
                setAccountType(2);
                break;
            case R.id.tv_account_there://对公账号
                setAccountType(3);
                break;
            // The dialog callback stores the returned code in both bankType and bankCode;
            // branchCode is left unchanged.
            case R.id.ll_bank_name:
                YPBankDepositDialog depositDialog = YPBankDepositDialog.newInstance("0");
                depositDialog.show(getChildFragmentManager(), "dialog");
                depositDialog.setOnCallBackListener((result, code) -> {
                    bankName = result;
                    bankType = code;
                    tvBankName.setText(result);//开户行

                    bankCode = code;  //总行行号
                });
                break;
            case R.id.ll_industry:
                dialogType = 2;
                showPickerView();
                break;
            case R.id.ll_into_time:

                // Expects the saved user JSON to parse into an object with data; channel_type 2
                // returns before the picker opens, so that channel keeps the cycle already shown.
                UserInfoBean userBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
                if (userBean.getData().getChannel_type() == 2) {
                    return;
                }

                dialogType = 5;
                showPickerView();

                break;
            case R.id.ll_settle_to:
                dialogType = 6;
                showPickerView();
                break;
            case R.id.tv_commit:
                // Only posts StoreNextEvent(3); the form is not saved here but through
                // onStoreIntoEvent or when the page is hidden.
                EventBus.getDefault().post(new StoreNextEvent(3));
                break;
        }
    }

    /**
     * 获取选中的照片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is used, and only its first item's compressed
        // path, which the selector produces because compress(true) is set.
        if (resultCode == Activity.RESULT_OK) {//可以正常获取结果
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    uploadYPFileInfo(selectList.get(0).getCompressPath());
                }
            }
        }
    }

    /**
     * 获取银行卡总行编码
     */
    public void getBankCode(String bankCardNum) {
        // On success bankCode becomes the first entry's code; the response needs at least one
        // entry, and failure leaves bankCode as it was.
        homePageModel.getBankCode(bankCardNum, new DataCallBack<BankInfoBean>() {
            @Override
            public void onSuccessful(BankInfoBean data) {
                if (data != null) {
                    bankCode = data.getData().get(0).getBankCode();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    public void uploadYPFileInfo(String path) {

        ViewLoading.showProgress(mActivity, "上传中......");
        // The chosen file is decoded to a bitmap and sent as Base64 with the tag "store".
        Bitmap bmp = BitmapFactory.decodeFile(path);
        String base64 = Base64BitmapUtil.bitmapToBase64(bmp);

        homePageModel.uploadYPFileInfo(base64, "store", new DataCallBack<YPImageBean>() {
            @Override
            public void onSuccessful(YPImageBean data) {
                // Skips all view work when the fragment was destroyed during the upload.
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort("上传成功");

                // idType routes the returned URL: 1 and 2 set the ID photos and start ID
                // recognition with "face" or "back", 3 and 4 set the card photos and start card
                // recognition, and 5 sets the permit without recognition. Each case posts an
                // ALiDiscernEvent with its own code.
                if (1 == idType) { //人像面
                    EventBus.getDefault().post(new ALiDiscernEvent(11, data.getData().getLocalImageUrl()));
                    requestAliIdCard(data.getData().getLocalImageUrl(), "face");

                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar, data.getData().getLocalImageUrl());
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                    imagePath1 = data.getData().getLocalImageUrl();
                } else if (2 == idType) { //国徽面
                    EventBus.getDefault().post(new ALiDiscernEvent(12, data.getData().getLocalImageUrl()));
                    requestAliIdCard(data.getData().getLocalImageUrl(), "back");

                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem, data.getData().getLocalImageUrl());
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                    imagePath2 = data.getData().getLocalImageUrl();
                } else if (3 == idType) { //银行卡正面
                    bankCardFrontUrl = data.getData().getLocalImageUrl();
                    EventBus.getDefault().post(new ALiDiscernEvent(4, data.getData().getLocalImageUrl()));
                    requestAliBankCard(data.getData().getLocalImageUrl());

                    GlideUtils.loadImage(mActivity, iv_bank_card_scan_y, data.getData().getLocalImageUrl());
                    iv_pic_delete3.setVisibility(View.VISIBLE);
                } else if (4 == idType) { //银行卡反面
                    bankCardBackUrl = data.getData().getLocalImageUrl();
                    EventBus.getDefault().post(new ALiDiscernEvent(9, data.getData().getLocalImageUrl()));
                    requestAliBankCard(data.getData().getLocalImageUrl()); //识别银行卡

                    GlideUtils.loadImage(mActivity, iv_bank_card_scan_n, data.getData().getLocalImageUrl());
                    iv_pic_delete4.setVisibility(View.VISIBLE);
                } else if (5 == idType) { //开户许可证
                    openAccountPermissUrl = data.getData().getLocalImageUrl();
                    EventBus.getDefault().post(new ALiDiscernEvent(10, data.getData().getLocalImageUrl()));

                    GlideUtils.loadImage(mActivity, iv_account_opening_permit, data.getData().getLocalImageUrl());
                    iv_pic_delete5.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * 身份证识别
     */
    public void requestAliIdCard(String url, String face) {
        // Only a "face" result writes the ID number and name into the holder fields; a "back"
        // result just shows the success toast. A null data or an unsuccessful result shows the
        // failure toast, and onFailed does nothing.
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliIdCard(url, face, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean data) {
                if (data.getData() != null && data.getData().isSuccess()) { //ok
                    ToastUtil.showShort("识别成功");
                    if ("face".equals(face)) {
                        editBankIdNumber.setText(data.getData().getNum());
                        editBankUsername.setText(data.getData().getName());
                    }

                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * 银行卡识别（识别信息）
     */
    public void requestAliBankCard(String url) {
        // A successful result writes the card number and moves the cursor to its end; the logged
        // flag is the same condition used for the branch.
        homePageModel.requestAliBankCard(url, new DataCallBack<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean data) {
                Log.e("银行卡信息", String.valueOf(data.getData() != null && data.getData().isSuccess()));
                if (data.getData() != null && data.getData().isSuccess()) { //ok
                    ToastUtil.showShort("识别成功");
                    editBankNum.setText(data.getData().getCard_num()); //银行卡卡号

                    if (!TextUtils.isEmpty(data.getData().getCard_num())) {
                        editBankNum.setSelection(data.getData().getCard_num().length());
                    }
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * 开户许可证（识别信息） 识别公司账户
     */
    public void requestAccountOpeningPermit(String url) {
        // Shows success whenever the response has data; no field is filled from it.
        homePageModel.requestAccountOpeningPermit(url, new DataCallBack<AccountOpeningPermitBean>() {
            @Override
            public void onSuccessful(AccountOpeningPermitBean data) {
                Log.e("开户许可证信息", new Gson().toJson(data));
                if (data.getData() != null) { //ok
                    ToastUtil.showShort("识别成功");
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }


    /**
     * -------------------------------照片选择器---------------------------------------------
     */

    private void showPictureSelectorDialog() {
        // A new dialog replaces the field on every call, so cancelPictureDialog always acts on the
        // latest one.
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        Window dialogWindow = selectPicDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.commomDialog;

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);

        TextView selectAlbum = view.findViewById(R.id.tv_select_pictrue_album);
        TextView selectCamera = view.findViewById(R.id.tv_select_pictrue_camera);
        TextView selectCancel = view.findViewById(R.id.tv_select_pictrue_cancel);

        selectAlbum.setOnClickListener(v -> {
            handlerPhotoAlbumClick();
        });

        selectCamera.setOnClickListener(v -> {
            handlerCameraClick();
        });

        selectCancel.setOnClickListener(v -> {
            cancelPictureDialog();
        });

        selectPicDialog.setContentView(view);
        if (selectPicDialog != null) {
            selectPicDialog.show();
        }
    }


    /**
     * 打开系统相册
     */
    private void handlerPhotoAlbumClick() {
        // openType and permissions are kept in fields so handlerPermissionForActivityResult can
        // resume the same action when the user returns from a permission screen.
        openType = 0;
        cancelPictureDialog();

        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            // When permissions are still missing, the album opens only after the listener reports
            // all granted; otherwise the manager's dialog is shown.
            permissionsManager.setResultListener((isAllAllowed, permissions) -> {
                if (isAllAllowed) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * 打开系统相机
     */
    private void handlerCameraClick() {
        // Unlike the album path, the selector dialog stays open until the camera is opened or
        // permission is granted.
        openType = 1;

        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((isAllAllowed, permissions) -> {
                if (isAllAllowed) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * 0 相册  1 拍照
     */
    private int openType;

    /**
     * 打开相机
     */
    private void openCamera() {
        // Starts the camera with one image, compression on and images under 100 KB left
        // uncompressed; the result returns to onActivityResult with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine()) //加载图片
                .theme(R.style.picture_default_style) //主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .compress(true)//是否压缩
                .selectionMedia(mediaList)//是否传入已选图片
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        cancelPictureDialog();

    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {

        // Same settings as openCamera, but for picking one image from the gallery.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine()) // 加载图片
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .compress(true)//是否压缩
                .selectionMedia(mediaList)
                .cropCompressQuality(30)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * 取消弹框
     */
    private void cancelPictureDialog() {
        // The null check covers calls made before any selector dialog was built, such as through
        // handlerPermissionForActivityResult.
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    @Override
    public void handlerPermissionForActivityResult() {
        // Rechecks the permissions saved by the last click handler and reopens the album or camera
        // according to openType; with permissions still missing it does nothing.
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
