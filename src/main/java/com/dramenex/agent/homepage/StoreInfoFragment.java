/*
 * Runs one page of a store-onboarding form. It collects the store kind, settlement target,
 * industry, rate and settlement time, plus the account holder and bank card details and photos of
 * ID cards, bank cards and an account-opening permit. Each chosen photo is compressed,
 * Base64-encoded and uploaded, and the returned URL is sent for recognition that fills the text
 * fields. Much of the form state lives in the text of labels such as tvAccountType, and
 * saveTempData turns those texts back into codes and stores the draft as JSON through SPManager.
 * onCreateView must read its arguments and the sticky StoreDataEvent before initView and initData
 * run, and idType must be set before a picture is chosen so that the upload result reaches the
 * right slot.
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
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.IndustryListBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataInfo;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.dialog.BankDepositDialog;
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
 * One fragment drives the whole page: ButterKnife-bound views, EventBus subscribers for bank
 * choice, recognition results and page-step events, a picker shared by several choice rows, and
 * the photo pick-and-upload chain. Event and network callbacks write straight into the fields
 * declared below.
 */
public class StoreInfoFragment extends BaseFragment {

    /**
     * Argument keys read in onCreateView. TITLE_TYPE is compared with "1", "2" and "3".
     * MERCHANT_ID decides head store versus branch, and QUICK_INCOME is read as an int that
     * defaults to 0 when absent.
     */
    public static final String TITLE_TYPE = "type";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String QUICK_INCOME = "quick_income";
    /**
     * "1" hides the row of three account buttons and shows the tvAccountType label instead. "2"
     * shows the reserve block with two card photos for a non-legal-person account. "3" shows the
     * reserve block with a permit photo for legal-person and non-legal-person accounts.
     */
    private String type;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Reserve-account block. Every setAccountType call hides it first, then shows it again only
     * for the account and type pairs listed there.
     */
    @BindView(R.id.ll_beiyong_info)
    LinearLayout ll_beiyong_info;
    @BindView(R.id.ll_manage_type)
    LinearLayout llManageType;
    /**
     * Its text is state. saveTempData maps "总店" to shop_type "1", "分店" to "0" and any other text
     * to an empty string.
     */
    @BindView(R.id.tv_manage_type)
    TextView tvManageType;
    @BindView(R.id.ll_settle_to)
    LinearLayout llSettleTo;
    /**
     * Only the text "结算给总店" becomes settle_to "1" in saveTempData. An empty or "结算给当前店" text
     * leaves settle_to unset on the saved object.
     */
    @BindView(R.id.tv_settle_to)
    TextView tvSettleTo;
    @BindView(R.id.ll_settle_to_layout)
    LinearLayout llSettleToLayout;
    @BindView(R.id.ll_rate_layout)
    LinearLayout llRateLayout;

    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    /**
     * The hint shows the allowed range, starting from the stored rate. The typed text is saved as
     * is, with no range check here.
     */
    @BindView(R.id.edit_rate)
    EditText editRate;

    @BindView(R.id.ll_acount_type)
    LinearLayout llAcountType;

    /**
     * The account kind is read back from this label's text. setAccountTypeTwo and the account
     * picker compare the old text with the new choice before overwriting it, to decide whether the
     * holder fields and photos must be wiped. saveTempData derives legal_flag and account_type
     * from it.
     */
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;

    @BindView(R.id.tv_account_one)
    TextView tvAccountOne;

    @BindView(R.id.tv_account_two)
    TextView tvAccountTwo;

    @BindView(R.id.ll_acount_type_bottom)
    LinearLayout llAcountTypeBottom;

    @BindView(R.id.tv_bank_type_name)
    TextView tv_bank_type_name;
    @BindView(R.id.tv_bank_type_name2)
    TextView tv_bank_type_name2;
    @BindView(R.id.tv_bank_type_name3)
    TextView tv_bank_type_name3;

    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    /**
     * Shows the reserve account's bank branch name, taken from the second bank dialog or from
     * storeBean.
     */
    @BindView(R.id.tv_bank_name22)
    TextView tvBankName22;

    @BindView(R.id.edit_bank_idNumber)
    EditText editBankIdNumber;

    @BindView(R.id.edit_bank_username)
    EditText editBankUsername;

    @BindView(R.id.edit_bank_num)
    EditText editBankNum;
    /**
     * Reserve account card number, filled by recognition of a reserve card or permit photo, or
     * from storeBean.
     */
    @BindView(R.id.edit_bank_num22)
    EditText edit_bank_num22;

    @BindView(R.id.edit_bank_mobile)
    EditText editBankMobile;

    @BindView(R.id.ll_into_time)
    LinearLayout llIntoTime;
    /**
     * Its text is state. saveTempData maps the D0, D1 and T1 texts to settlement_cycle "0", "1"
     * and "2", and any other text to "0".
     */
    @BindView(R.id.tv_into_time)
    TextView tvIntoTime;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    /**
     * Each delete icon pairs with one thumbnail and one URL field. It becomes visible when an
     * upload fills the slot, and clicking it clears the URL and restores the placeholder.
     */
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.iv_pic_delete122)
    ImageView iv_pic_delete122;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.iv_pic_delete222)
    ImageView iv_pic_delete222;
    @BindView(R.id.iv_pic_delete3)
    ImageView iv_pic_delete3;
    @BindView(R.id.iv_pic_delete4)
    ImageView iv_pic_delete4;
    @BindView(R.id.iv_pic_delete5)
    ImageView iv_pic_delete5;
    @BindView(R.id.iv_pic_delete522)
    ImageView iv_pic_delete522;
    @BindView(R.id.rl_person_id_card)
    LinearLayout rl_person_id_card;
    @BindView(R.id.rl_person_id_card22)
    LinearLayout rl_person_id_card22;
    @BindView(R.id.rl_bank_card_scan)
    LinearLayout rl_bank_card_scan;
    @BindView(R.id.rl_account_opening_permit)
    LinearLayout rl_account_opening_permit;
    @BindView(R.id.rl_account_opening_permit22)
    LinearLayout rl_account_opening_permit22;
    @BindView(R.id.iv_no_corporate_id_avatar)
    ImageView iv_no_corporate_id_avatar;
    @BindView(R.id.iv_no_corporate_id_avatar22)
    ImageView iv_no_corporate_id_avatar22;
    @BindView(R.id.iv_no_corporate_id_emblem)
    ImageView iv_no_corporate_id_emblem;
    @BindView(R.id.iv_no_corporate_id_emblem22)
    ImageView iv_no_corporate_id_emblem22;
    @BindView(R.id.iv_bank_card_scan_y)
    ImageView iv_bank_card_scan_y;
    @BindView(R.id.iv_bank_card_scan_n)
    ImageView iv_bank_card_scan_n;
    @BindView(R.id.iv_account_opening_permit)
    ImageView iv_account_opening_permit;
    @BindView(R.id.iv_account_opening_permit22)
    ImageView iv_account_opening_permit22;

    @BindView(R.id.tv_account_there)
    TextView tvAccountThere;
    /**
     * Rebuilt on every showPictureSelectorDialog call. cancelPictureDialog cancels whichever
     * instance was built last.
     */
    private BottomSheetDialog selectPicDialog;//选择照片
    /**
     * Together with isVisibleToUser, this gates tryLoadData. The flag is set in onActivityCreated,
     * so visibility hints that arrive earlier do nothing.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private IHomePageModel homePageModel;
    /**
     * Picker lists whose positions are the indexes the picker reports back. options2Items is
     * filled asynchronously and in the same order as industryList, so one index addresses both.
     */
    private ArrayList<String> options1Items = new ArrayList<>();//管理类型
    private ArrayList<String> options2Items = new ArrayList<>();//行业列表
    private ArrayList<String> options4Items = new ArrayList<>();//账户类型
    private ArrayList<String> options5Items = new ArrayList<>();//入账时间
    private ArrayList<String> options6Items = new ArrayList<>();//结算至

    /**
     * Set just before showPickerView. It picks the list shown when the picker is built and is read
     * again inside the selection callback to route the chosen value.
     */
    private int dialogType = 1;//显示类型  1：管理类型  2：行业列表  4：账户类型 5：入账时间 6：结算至
    /**
     * Stays empty until an industry is picked. saveTempData stores it as is, so an unpicked
     * industry is saved as "".
     */
    private String industry_id = ""; //行业id
    /**
     * Null until requestIndustryIndex succeeds. The picker callback checks it for null and for
     * emptiness before indexing.
     */
    private List<IndustryListBean.DataBean.ItemListBean> industryList;//行业列表
    private Gson mGson = new Gson();
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Recorded before permissions are requested, so handlerPermissionForActivityResult knows
     * whether to reopen the album (0) or the camera (1).
     */
    private int openType;//打开相册  0， 打开相机  1
    private PermissionsManager permissionsManager;//权限管理类
    /**
     * The permission set requested last. handlerPermissionForActivityResult checks this same
     * array, so it is null until one of the two picture handlers has run.
     */
    private String[] permissions;

    /**
     * Taken from the sticky StoreDataEvent. When it is non-null, initData prefills the whole form
     * from an existing store.
     */
    private StoreDeatilsBean.DataBean storeBean;
    private String merchant_id;
    /**
     * A value of 1 hides the settlement-time row and presets its text. Any other value, including
     * the default 0, keeps the row visible.
     */
    private int quick_income;// 0:非一键入驻  1:一键入驻T+1
    /**
     * Set from storeBean, from the bank dialog's last callback value, or from a ChooseBankEvent.
     * saveTempData writes it to both branchCode and unionpay.
     */
    private String branchCode = "";
    private String bankName = "";
    /**
     * Filled from the bank dialog's sixth callback value or from storeBean, and saved as
     * bank_type.
     */
    private String bankType = "";
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    /**
     * An empty string means no photo. A thumbnail click previews the URL when it is set and opens
     * the picture picker when it is empty.
     */
    private String bankCardFrontUrl = "";
    private String bankCardBackUrl = "";
    private String openAccountPermissUrl = "";

    /**
     * Values cached across account-type switches. tBankUsername holds the legal-person name and
     * tBankUsernameTwo the corporate name, and the ID number is shared between them.
     * setAccountTypeTwo writes these back into the edit fields.
     */
    private String tBankIdNumber;
    private String tBankUsername;
    private String tBankMobile;
    private String tBankUsernameTwo;

    /**
     * Order matters here. The views are bound before anything touches them, and the arguments and
     * sticky store data are read before initView and initData, which depend on type, merchant_id,
     * quick_income and storeBean.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_info, container, false);
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TITLE_TYPE);
            // getStickyEvent reads without removing, so the same store data stays available to
            // later readers of the sticky event.
            StoreDataEvent eventDataBean =  EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (eventDataBean != null) {
                storeBean = eventDataBean.getDataBean();
            }

            merchant_id = bundle.getString(MERCHANT_ID);
            // getInt returns 0 when the key is missing, which is treated as not a quick-income
            // store.
            quick_income = bundle.getInt(QUICK_INCOME);
        }
        initView();
        initData();
        initEvent();
        return view;
    }
    /**
     * Slot code for the next upload: 1 and 2 are the ID front and back, 3 and 4 the bank card
     * front and back, 5 the permit, and 122, 222 and 522 the reserve front card, back card and
     * permit. The upload callback reads it when the network call returns, so it must still hold
     * the code set when the picture was chosen.
     */
    int idType;
    /**
     * 身份证正面
     */
    private void clickFront() {
        // Code 1 sends the upload result to the ID front thumbnail and to face-side recognition.
        idType = 1;
        showPictureSelectorDialog();
    }

    /**
     * 国徽
     */
    private void clickBack() {
        // Code 2 sends the upload result to the ID back thumbnail and to back-side recognition.
        idType = 2;
        showPictureSelectorDialog();
    }
    private void initEvent() {
    }
    /**
     * "###.####" prints at most four decimals and drops trailing zeros. A value of 0.38 prints as
     * "0.38" and 2.0 prints as "2", giving hints such as "0.38～60".
     */
    DecimalFormat df = new DecimalFormat("###.####");
    /**
     * Sets defaults from the arguments and fills the fixed picker lists. initData runs afterwards
     * and overwrites these defaults when storeBean exists.
     */
    private void initView() {
        // The stored rate must be numeric text, because Double.valueOf throws
        // NumberFormatException on empty or non-numeric input.
        double rate = Arith.mul(Double.valueOf(SPManager.getInstance().getRate()), 100);
        editRate.setHint(df.format(rate) + "～60");
        permissionsManager = new PermissionsManager(mActivity);

        // With no merchant_id the store defaults to head store with no settlement target. With
        // one, it defaults to branch settling to itself.
        if (TextUtils.isEmpty(merchant_id)) {
            tvManageType.setText("总店");
            tvSettleTo.setText("");
        } else {
            tvManageType.setText("分店");
            tvSettleTo.setText("结算给当前店");
        }

        // With quick income the row is hidden and its text is preset, so saveTempData still has a
        // label to map.
        if (quick_income == 1) {
            llIntoTime.setVisibility(View.GONE);
            tvIntoTime.setText("T1：隔天到");
        } else {
            llIntoTime.setVisibility(View.VISIBLE);
        }

        // Insertion order defines picker indexes. The dialogType 1 callback treats index 0 as head
        // store, so this order must be kept.
        options1Items.add("总店");
        options1Items.add("分店");
        // Highlights the legal-person button by default. Through setAccountTypeTwo it also sets
        // the tvAccountType text and writes the cached name and ID, which are still null here, so
        // those fields appear empty.
        setAccountType(1);
        options4Items.add("法人账户");
        options4Items.add("非法人账户");
        options4Items.add("对公账号");

        options5Items.add("D0：当天到");

        options6Items.add("结算给当前店");
        options6Items.add("结算给总店");

        // Type "1" swaps the three-button selector for a plain label.
        if ("1".equals(type)) {
            llAcountTypeBottom.setVisibility(View.GONE);
            tvAccountType.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The model must be created before requestIndustryIndex uses it. Everything after that only
     * runs for an existing store.
     */
    public void initData() {
        homePageModel = new HomePageModelImpl();

        requestIndustryIndex();

        if (storeBean != null) {
            // shop_type 1 means head store with no settlement target. Otherwise the store is a
            // branch, where settle_to 0 means the current store and any other value means the head
            // store.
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
                // Moves the cursor to the end of the prefilled text, and the same pattern repeats
                // for each prefilled field below.
                editRate.setSelection(String.valueOf(storeBean.getRate()).length());
            }

            // This company/personal label is provisional. Each of the three legal_flag and
            // account_type pairs handled below replaces it with an account-kind label. Any other
            // pair keeps it, and saveTempData then sets account_type from it without a legal_flag.
            if (storeBean.getAccount_type() == 1) {
                tvAccountType.setText("公司账户");
            } else {
                tvAccountType.setText("个人账户");
            }
            tvBankName.setText(storeBean.getBranch());
            bankName = storeBean.getBank();
            bankType = storeBean.getBank_type();
            provinceName = storeBean.getProvince();
            cityName = storeBean.getCity();
            areaName = storeBean.getArea();
            // Prefers kdb_bank_code and falls back to unionpay only when the code is the empty
            // string.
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
            if (storeBean.getSettlement_cycle() == 0) {
                tvIntoTime.setText("D0：当天到");
            } else if (storeBean.getSettlement_cycle() == 1) {
                tvIntoTime.setText("D1：第二天到");
            } else if (storeBean.getSettlement_cycle() == 2) {
                tvIntoTime.setText("T1：第二个工作日到");
            } else {
                tvIntoTime.setText("");
            }

            // Three pairs are recognised: (1,0) is a legal-person account, (0,0) a
            // non-legal-person account and (1,1) a corporate account.
            int legal_flag = storeBean.getLegal_flag();
            int account_type = storeBean.getAccount_type();

            // The reserve account arrives as a JSON string inside the bean. It is parsed into the
            // same DataBean type and its fields are copied onto storeBean, so the reads below and
            // the copy into the reserved* fields see them. This must run before both.
            if (!TextUtils.isEmpty(storeBean.getReserved_bank_account())){
                StoreDeatilsBean.DataBean dataBean = new Gson().fromJson(storeBean.getReserved_bank_account(),StoreDeatilsBean.DataBean.class);
                storeBean.setReservedBalanceAccCardno(dataBean.getReservedBalanceAccCardno());
                storeBean.setReservedBalanceAccName(dataBean.getReservedBalanceAccName());
                storeBean.setReservedBankType(dataBean.getReservedBankType());
                storeBean.setReservedBankName(dataBean.getReservedBankName());
                storeBean.setReservedOpenAccBanktype(dataBean.getReservedOpenAccBanktype());
                storeBean.setReservedOpenAccProvince(dataBean.getReservedOpenAccProvince());
                storeBean.setReservedOpenAccCity(dataBean.getReservedOpenAccCity());
                storeBean.setReservedOpenAccArea(dataBean.getReservedOpenAccArea());
                storeBean.setReservedOpenAccAreaName(dataBean.getReservedOpenAccAreaName());
                storeBean.setReservedBankImg(dataBean.getReservedBankImg());
                storeBean.setReservedBankImgBack(dataBean.getReservedBankImgBack());
                storeBean.setReservedOpenAccBankname(dataBean.getReservedOpenAccBankname());
            }

            if (legal_flag == 1 && account_type == 0) {
                // The label is set before setAccountType so that setAccountTypeTwo does not see
                // "非法人账户" as the old kind and clear the fields. It then refills the name and ID
                // from the values cached just below.
                tvAccountType.setText("法人账户");
                tBankUsername = storeBean.getHolder();
                tBankIdNumber = storeBean.getHolder_id_card_no();
                setAccountType(1);
                // Type "3" shows the reserve permit slot for legal-person accounts, so only then
                // is the reserve image, card number and bank name prefilled.
                if ("3".equals(type)) {
                    reservedBankImg = storeBean.getReservedBankImg();
                    GlideUtils.loadImage(mActivity, iv_account_opening_permit22, storeBean.getReservedBankImg());
                    edit_bank_num22.setText(storeBean.getReservedBalanceAccCardno());
                    tvBankName22.setText(storeBean.getReservedOpenAccBankname());
                }
            } else if (legal_flag == 0 && account_type == 0) {
                // Setting the label first means setAccountTypeTwo sees no change of kind and keeps
                // the holder fields prefilled above. This branch caches no name, because the
                // non-legal path of setAccountTypeTwo does not refill fields.
                tvAccountType.setText("非法人账户");
                setAccountType(2);
                // Type "2" uses two reserve card photos, and type "3" uses the reserve permit
                // photo in the same reserveBankImg field.
                if ("2".equals(type)) {
                    reservedBankImg = storeBean.getReservedBankImg();
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar22, storeBean.getReservedBankImg());
                    reservedBankImgBack = storeBean.getReservedBankImgBack();
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem22, storeBean.getReservedBankImgBack());
                    edit_bank_num22.setText(storeBean.getReservedBalanceAccCardno());
                    tvBankName22.setText(storeBean.getReservedOpenAccBankname());
                }

                if ("3".equals(type)) {
                    reservedBankImg = storeBean.getReservedBankImg();
                    GlideUtils.loadImage(mActivity, iv_account_opening_permit22, storeBean.getReservedBankImg());
                    edit_bank_num22.setText(storeBean.getReservedBalanceAccCardno());
                    tvBankName22.setText(storeBean.getReservedOpenAccBankname());
                }
            } else if (legal_flag == 1 && account_type == 1) {
                // Uses the corporate name cache tBankUsernameTwo, which setAccountTypeTwo writes
                // back for "对公账号".
                tvAccountType.setText("对公账号");
                tBankUsernameTwo = storeBean.getHolder();
                tBankIdNumber = storeBean.getHolder_id_card_no();
                setAccountType(3);
            }

            //身份证正面
            imagePath1 = storeBean.getNon_leg_idcard_front_pic();
            // Each URL field is set together with its thumbnail, so a later click previews the
            // stored image instead of starting a new upload.
            GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar, storeBean.getNon_leg_idcard_front_pic());
            //身份证反面
            imagePath2 = storeBean.getNon_leg_idcard_back_pic();
            GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem, storeBean.getNon_leg_idcard_back_pic());
            //银行卡正面
            bankCardFrontUrl = storeBean.getBank_card_front_pic();
            GlideUtils.loadImage(mActivity, iv_bank_card_scan_y, storeBean.getBank_card_front_pic());
            //银行卡反面
            bankCardBackUrl = storeBean.getBank_card_back_pic();
            GlideUtils.loadImage(mActivity, iv_bank_card_scan_n, storeBean.getBank_card_back_pic());
            //开户许可证
            openAccountPermissUrl = storeBean.getBank_account_permit_pic();
            GlideUtils.loadImage(mActivity, iv_account_opening_permit, storeBean.getBank_account_permit_pic());
            // For an existing store all eight delete icons are shown without checking whether each
            // URL is non-empty.
            iv_pic_delete1.setVisibility(View.VISIBLE);
            iv_pic_delete2.setVisibility(View.VISIBLE);
            iv_pic_delete3.setVisibility(View.VISIBLE);
            iv_pic_delete4.setVisibility(View.VISIBLE);
            iv_pic_delete5.setVisibility(View.VISIBLE);
            iv_pic_delete122.setVisibility(View.VISIBLE);
            iv_pic_delete222.setVisibility(View.VISIBLE);
            iv_pic_delete522.setVisibility(View.VISIBLE);

            // Copies the reserve fields, already merged from the JSON above, into this fragment's
            // fields, because saveTempData reads these fields and not storeBean.
            reservedBalanceAccCardno = storeBean.getReservedBalanceAccCardno();
            reservedBalanceAccName = storeBean.getReservedBalanceAccName();
            reservedBankType = storeBean.getReservedBankType();
            reservedBankName = storeBean.getReservedBankName();
            reservedOpenAccBankname = storeBean.getReservedOpenAccBankname();
            reservedOpenAccBanktype = storeBean.getReservedOpenAccBanktype();
            reservedOpenAccProvince = storeBean.getReservedOpenAccProvince();
            reservedOpenAccCity = storeBean.getReservedOpenAccCity();
            reservedOpenAccArea = storeBean.getReservedOpenAccArea();
            reservedOpenAccAreaName = storeBean.getReservedOpenAccAreaName();

        }

    }

    /**
     * Asynchronous, so the industry picker has no entries until success arrives. On success the
     * names are appended to options2Items in industryList order. On failure both stay empty or
     * null, and the picker callback's guard skips the selection.
     */
    public void requestIndustryIndex() {
        homePageModel.requestIndustryIndex(new DataCallBack<IndustryListBean>() {
            @Override
            public void onSuccessful(IndustryListBean bean) {
                industryList = bean.getData().getItemList();
                for (IndustryListBean.DataBean.ItemListBean itemListBean : industryList) {
                    options2Items.add(itemListBean.getName());
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Runs with EventBus's default thread mode, on the posting thread. It updates only the branch
     * label, branchCode and bankName, and leaves province, city, area and bankType as they were.
     */
    @Subscribe
    public void onChooseBankEvent(ChooseBankEvent chooseBankEvent) {
        tvBankName.setText(chooseBankEvent.getBankBranch());
        branchCode = chooseBankEvent.getBankCode();
        bankName = chooseBankEvent.getBank();
    }

    /**
     * May be called before the view exists. tryLoadData's check of isViewCreated makes such early
     * calls harmless.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * Marks the view as ready and retries tryLoadData for a visibility hint that arrived earlier.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * 下一步
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//第一个参数可以有多种线程模式,这里表示是主线程
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (event.getIntoType()==13){
            saveTempData();

            EventBus.getDefault().post(new StoreIntoEvent(14));
        }
        if (event.getIntoType()==23){
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(24));
        }

    }

    /**
     * Maps the displayed labels back to codes, copies the edit fields, URLs and reserve fields
     * into a StoreDataInfo, and stores it as JSON. Example: "分店", "结算给总店", "非法人账户" and "D1：第二天到"
     * give shop_type "0", settle_to "1", legal_flag "0", account_type "0" and settlement_cycle
     * "1", with the holder name and ID also saved as the unincorporated name and ID.
     */
    private void saveTempData() {
        Log.d("---", "333333333333333333333333");
        StoreDataInfo storeDataInfo = new StoreDataInfo();
        String strManage = tvManageType.getText().toString();
        if ("总店".equals(strManage)) {
            storeDataInfo.setShop_type("1");
        } else if ("分店".equals(strManage)) {
            storeDataInfo.setShop_type("0");
        } else {
            storeDataInfo.setShop_type("");
        }

        String strSettle = tvSettleTo.getText().toString();
        if ("结算给总店".equals(strSettle)) {
            storeDataInfo.setSettle_to("1");
        }

        storeDataInfo.setIndustry_id(industry_id);
        storeDataInfo.setRate(editRate.getText().toString());


        // A first pass from the company/personal labels. The account-kind check further down
        // overwrites account_type for the three kind labels.
        String strAccount = tvAccountType.getText().toString();
        if ("个人账户".equals(strAccount)) {
            storeDataInfo.setAccount_type("0");
        } else if ("公司账户".equals(strAccount)) {
            storeDataInfo.setAccount_type("1");
        } else {
            storeDataInfo.setAccount_type("");
        }
        storeDataInfo.setBranch_province(provinceName);
        storeDataInfo.setBranch_city(cityName);
        storeDataInfo.setOpen_acc_area(areaName);

        storeDataInfo.setBank(bankName);
        storeDataInfo.setBank_type(bankType);
        storeDataInfo.setBranch(tvBankName.getText().toString());
        storeDataInfo.setBranchCode(branchCode);
        storeDataInfo.setUnionpay(branchCode);
        storeDataInfo.setHolder(editBankUsername.getText().toString());
        storeDataInfo.setHolder_mobile(editBankMobile.getText().toString());
        storeDataInfo.setHolder_id_card_no(editBankIdNumber.getText().toString());
        storeDataInfo.setBank_card_no(editBankNum.getText().toString());

        storeDataInfo.setBankCardBackUrl(bankCardBackUrl);
        storeDataInfo.setBankCardFrontUrl(bankCardFrontUrl);
        storeDataInfo.setOpenAccountPermissUrl(openAccountPermissUrl);

        storeDataInfo.setReservedBalanceAccCardno(reservedBalanceAccCardno);
        storeDataInfo.setReservedBalanceAccName(reservedBalanceAccName);
        storeDataInfo.setReservedBankName(reservedBankName);
        storeDataInfo.setReservedBankType(reservedBankType);
        storeDataInfo.setReservedOpenAccBanktype(reservedOpenAccBanktype);
        storeDataInfo.setReservedOpenAccBankname(reservedOpenAccBankname);
        storeDataInfo.setReservedOpenAccArea(reservedOpenAccArea);
        storeDataInfo.setReservedOpenAccCity(reservedOpenAccCity);
        storeDataInfo.setReservedOpenAccProvince(reservedOpenAccProvince);
        storeDataInfo.setReservedOpenAccAreaName(reservedOpenAccAreaName);
        storeDataInfo.setReservedBankImg(reservedBankImg);
        storeDataInfo.setReservedBankImgBack(reservedBankImgBack);

        // Unrecognised text, including an empty label, falls back to settlement_cycle "0".
        String strIntoTime = tvIntoTime.getText().toString();
        if ("D0：当天到".equals(strIntoTime)) {
            storeDataInfo.setSettlement_cycle("0");
        } else if ("D1：第二天到".equals(strIntoTime)) {
            storeDataInfo.setSettlement_cycle("1");
        } else if ("T1：第二个工作日到".equals(strIntoTime)) {
            storeDataInfo.setSettlement_cycle("2");
        } else {
            storeDataInfo.setSettlement_cycle("0");
        }

        // Besides setting legal_flag and account_type, this re-applies the photo-section
        // visibility for the current kind, so saving also brings the layout in line with the
        // label.
        String strType = tvAccountType.getText().toString().trim();
        if ("法人账户".equals(strType)) {
            storeDataInfo.setLegal_flag("1");
            storeDataInfo.setAccount_type("0");
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);
        } else if ("非法人账户".equals(strType)) {
            storeDataInfo.setLegal_flag("0");
            storeDataInfo.setAccount_type("0");
            //身份证显示。
            rl_person_id_card.setVisibility(View.VISIBLE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);
        } else if ("对公账号".equals(strType)) {
            storeDataInfo.setLegal_flag("1");
            storeDataInfo.setAccount_type("1");
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.GONE);
            rl_account_opening_permit.setVisibility(View.VISIBLE);
        }
        // Only a non-legal-person account (legal_flag "0") carries the holder as unincorporated
        // name and ID.
        if ("0".equals(storeDataInfo.getLegal_flag())) {
            //非法人登记信息
            storeDataInfo.setUnincorporated_name(editBankUsername.getText().toString().trim());//非法人姓名
            storeDataInfo.setUnincorporated_id(editBankIdNumber.getText().toString().trim());//非法人身份证
        }

        Log.e("哒哒哒=结算类型", storeDataInfo.getLegal_flag());
        Log.e("哒哒哒=账户类型", storeDataInfo.getAccount_type());
        Log.e("哒哒哒=非法人姓名", storeDataInfo.getUnincorporated_name());
        Log.e("哒哒哒=非法人身份证", storeDataInfo.getUnincorporated_id());
        // Overwrites any earlier draft. A later page reads it back through SPManager.
        SPManager.getInstance().saveStoreInfo(mGson.toJson(storeDataInfo));

    }


    /**
     * getImgPath carries recognised text here. Type 123 sets the mobile unless the label is
     * non-legal, 456 caches the legal name and shows it only for a legal-person label, 456789 does
     * the same for the corporate name, and 789 always sets the ID number. The types this fragment
     * posts itself (11, 12, 4, 9 and 10) match none of these checks, so its own posts change
     * nothing here.
     */
    @Subscribe
    public void onALiDiscernEvent(ALiDiscernEvent aLiDiscernEvent) {
        if (123 == aLiDiscernEvent.getType()) {
            if (!"非法人账户".equals(tvAccountType.getText().toString().trim())) {
                tBankMobile = aLiDiscernEvent.getImgPath();
                editBankMobile.setText(tBankMobile);
            }
        }

        if (456 == aLiDiscernEvent.getType()) {
            tBankUsername = aLiDiscernEvent.getImgPath();
            if ("法人账户".equals(tvAccountType.getText().toString().trim())) {
                editBankUsername.setText(tBankUsername);
            }
        }
        if (456789 == aLiDiscernEvent.getType()) {
            tBankUsernameTwo = aLiDiscernEvent.getImgPath();
            if ("对公账号".equals(tvAccountType.getText().toString().trim())) {
                editBankUsername.setText(tBankUsernameTwo);
            }
        }
        if (789 == aLiDiscernEvent.getType()) {
            tBankIdNumber = aLiDiscernEvent.getImgPath();
            editBankIdNumber.setText(tBankIdNumber);
        }

    }

    /**
     * When the page becomes hidden after its view exists, the draft is saved. Switching pages
     * therefore keeps the entered data without pressing commit.
     */
    public void tryLoadData() {
        if (isViewCreated && isVisibleToUser) {
            String idNumber = editBankIdNumber.getText().toString();
            String username = editBankUsername.getText().toString();
            String mobile = editBankMobile.getText().toString();
            if (!TextUtils.isEmpty(SPManager.getInstance().getStoreBasic())){
                StoreDataBasic storeBasic = mGson.fromJson(SPManager.getInstance().getStoreBasic(),StoreDataBasic.class);
            }
        }
        if (isViewCreated && !isVisibleToUser) {
            saveTempData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler serves every clickable view listed in the annotation and dispatches on the view
     * id.
     */
    @OnClick({R.id.ll_manage_type, R.id.ll_settle_to, R.id.ll_industry, R.id.tv_account_one, R.id.tv_account_there, R.id.tv_account_two, R.id.tv_commit,
            R.id.ll_bank_name,R.id.ll_bank_name22, R.id.ll_into_time, R.id.ll_acount_type,
            R.id.iv_no_corporate_id_avatar, R.id.iv_no_corporate_id_emblem, R.id.iv_no_corporate_id_emblem22,R.id.iv_no_corporate_id_avatar22, R.id.iv_bank_card_scan_y, R.id.iv_bank_card_scan_n, R.id.iv_account_opening_permit,
            R.id.iv_account_opening_permit22, R.id.iv_pic_delete1, R.id.iv_pic_delete122, R.id.iv_pic_delete2, R.id.iv_pic_delete222, R.id.iv_pic_delete3, R.id.iv_pic_delete522, R.id.iv_pic_delete4, R.id.iv_pic_delete5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Settlement-target picker. The choice only changes the label, and saveTempData later
            // reads that label.
            case R.id.ll_settle_to:
                dialogType = 6;
                showPickerView();
                break;
            case R.id.tv_account_one:
                setAccountType(1);
                break;
            case R.id.tv_account_two:
                setAccountType(2);
                break;
            case R.id.tv_account_there:
                setAccountType(3);
                break;
            case R.id.ll_industry:
                //行业列表
                dialogType = 2;
                showPickerView();
                break;
            // Main bank dialog. The callback stores province, city, area, bank and type, falls
            // back to the city when no area is given, shows the branch name and takes the last
            // value as branchCode. Example: area "" with city "X" gives areaName "X".
            case R.id.ll_bank_name:
                BankDepositDialog bankDepositDialog = BankDepositDialog.newInstance("0");
                bankDepositDialog.show(getChildFragmentManager(), "dialog");
                bankDepositDialog.setOnCallBackListener((privince, city, area, bank_name, bank, branch, open_acc_bank_name, open_acc_bank_type) -> {
                    this.provinceName = privince;
                    this.cityName = city;
                    this.areaName = area;
                    this.bankName = bank;
                    this.bankType = branch;
                    if (TextUtils.isEmpty(areaName)){
                        areaName = cityName;
                    }
                    tvBankName.setText(open_acc_bank_name);
                    this.branchCode = open_acc_bank_type;

                    Log.e("-----branch_province", privince);
                    Log.e("-----branch_city", city);
                    Log.e("-----open_acc_area", area);
                    Log.e("-----bank_name", bank);
                    Log.e("-----bank_type", branch);
                    Log.e("-----open_acc_bank_name", open_acc_bank_name);
                    Log.e("-----open_acc_bank_type", open_acc_bank_type);
                });
                break;
            // Reserve bank dialog. Its values map differently: the fourth value becomes
            // reservedOpenAccArea and the area becomes reservedOpenAccAreaName, which falls back
            // to the city when the area is empty.
            case R.id.ll_bank_name22:
                BankDepositDialog bankDepositDialog22 = BankDepositDialog.newInstance("0");
                bankDepositDialog22.show(getChildFragmentManager(), "dialog");
                bankDepositDialog22.setOnCallBackListener((privince, city, area, bank_name, bank, branch, open_acc_bank_name, open_acc_bank_type) -> {
                    this.reservedOpenAccProvince = privince;
                    this.reservedOpenAccCity = city;
                    this.reservedOpenAccAreaName = area;
                    this.reservedOpenAccArea = bank_name;
                    this.reservedBankName = bank;
                    this.reservedBankType = branch;
                    if (TextUtils.isEmpty(area)){
                        reservedOpenAccAreaName = reservedOpenAccCity;
                    }
                    this.reservedOpenAccBankname = open_acc_bank_name;
                    tvBankName22.setText(open_acc_bank_name);
                    this.reservedOpenAccBanktype = open_acc_bank_type;
                });
                break;
            // The stored user-info JSON decides access. A channel_type of 2 returns without
            // opening the picker, so those users keep the preset settlement time.
            case R.id.ll_into_time:
                //入账时间
                String userJson = SPManager.getInstance().getUserInfoJson();
                UserInfoBean.DataBean userInfo = new Gson().fromJson(userJson, UserInfoBean.class).getData();
                if (userInfo.getChannel_type() == 2) {
                    return;
                }
                dialogType = 5;
                showPickerView();
                break;
            // Only posts StoreNextEvent(3) and does not save the draft itself. Saving happens
            // through the StoreIntoEvent handshake or when the page is hidden.
            case R.id.tv_commit:
                EventBus.getDefault().post(new StoreNextEvent(3));
                break;
            case R.id.iv_no_corporate_id_emblem:
                // Every thumbnail case follows the same rule: preview the URL when it is
                // non-empty, otherwise set the slot code and open the picture picker.
                if (!TextUtils.isEmpty(imagePath2)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imagePath2);
                    startActivity(intent);
                } else {
                    idType = 2;
                    clickBack();
                }
                break;
            case R.id.iv_no_corporate_id_emblem22:
                // A reserve back card shown as type "2" uses slot code 222.
                if (!TextUtils.isEmpty(reservedBankImgBack)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", reservedBankImgBack);
                    startActivity(intent);
                } else {
                    idType = 222;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_no_corporate_id_avatar:
                //身份证正面
                if (!TextUtils.isEmpty(imagePath1)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imagePath1);
                    startActivity(intent);
                } else {
                    idType = 1;
                    clickFront();
                }
                break;
            case R.id.iv_no_corporate_id_avatar22:
                //备用银行卡正面
                if (!TextUtils.isEmpty(reservedBankImg)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", reservedBankImg);
                    startActivity(intent);
                } else {
                    idType = 122;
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
            case R.id.iv_account_opening_permit:
                if (!TextUtils.isEmpty(openAccountPermissUrl)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", openAccountPermissUrl);
                    startActivity(intent);
                } else {
                    idType = 5;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_account_opening_permit22:
                if (!TextUtils.isEmpty(reservedBankImg)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", reservedBankImg);
                    startActivity(intent);
                } else {
                    // The reserve permit writes into the same reservedBankImg field as the reserve
                    // front card.
                    idType = 522;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_pic_delete1:
                // Each delete case clears the URL, hides its icon and restores the placeholder, so
                // the next thumbnail click starts a new upload.
                imagePath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_no_corporate_id_avatar.setImageResource(R.mipmap.iv_camera_renxiang);
                break;
            case R.id.iv_pic_delete122:
                reservedBankImg = "";
                iv_pic_delete122.setVisibility(View.GONE);
                iv_no_corporate_id_avatar22.setImageResource(R.mipmap.iv_camera_bank_front);
                break;
            case R.id.iv_pic_delete2:
                imagePath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_no_corporate_id_emblem.setImageResource(R.mipmap.iv_camera_guohui);
                break;
            case R.id.iv_pic_delete222:

                reservedBankImgBack = "";
                iv_pic_delete222.setVisibility(View.GONE);
                iv_no_corporate_id_emblem22.setImageResource(R.mipmap.iv_camera_bank_back);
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
            case R.id.iv_pic_delete5:
                openAccountPermissUrl = "";
                iv_pic_delete5.setVisibility(View.GONE);
                iv_account_opening_permit.setImageResource(R.mipmap.iv_camera_newadd);
                break;
            case R.id.iv_pic_delete522:

                // Clears reservedBankImg, which is also the reserve front card's field, but resets
                // only the permit thumbnail.
                reservedBankImg = "";
                iv_pic_delete522.setVisibility(View.GONE);
                iv_account_opening_permit22.setImageResource(R.mipmap.iv_camera_newadd);
                break;
            default:
                break;
        }
    }

    /**
     * 切换账户类型  1：法人账户  2：非法人账户  3：对公账号
     */
    public void setAccountType(int accountType) {
        // Resets all three buttons to the grey style and hides the reserve block, then highlights
        // the chosen button. Any value other than 1, 2 or 3 leaves every button grey and is passed
        // on as a legal-person account.
        tvAccountOne.setTextColor(Color.parseColor("#cc000000"));
        tvAccountOne.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        tvAccountTwo.setTextColor(Color.parseColor("#cc000000"));
        tvAccountTwo.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        tvAccountThere.setTextColor(Color.parseColor("#cc000000"));
        tvAccountThere.setBackgroundResource(R.drawable.shape_rectangle_conner_gary8);
        ll_beiyong_info.setVisibility(View.GONE);
        // Default label: accountType 1 and any unknown value both end up as "法人账户".
        String strType = "法人账户";
        if (accountType == 1) {
            tvAccountOne.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountOne.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);
            tv_bank_type_name.setText("法人银行卡");
            tv_bank_type_name2.setText("法人银行卡正面(原件)");
            tv_bank_type_name3.setText("法人银行卡反面(原件)");
            // Only type "3" shows the reserve block for a legal-person account, using the permit
            // slot and not the ID-card pair.
            if ("3".equals(type)) {
                ll_beiyong_info.setVisibility(View.VISIBLE);
                rl_person_id_card22.setVisibility(View.GONE);
                rl_account_opening_permit22.setVisibility(View.VISIBLE);
            }
        } else if (accountType == 2) {
            tvAccountTwo.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountTwo.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);
            tv_bank_type_name.setText("非法人银行卡");
            tv_bank_type_name2.setText("非法人银行卡正面(原件)");
            tv_bank_type_name3.setText("非法人银行卡反面(原件)");
            // Type "2" shows the reserve card pair and type "3" the reserve permit.
            if ("2".equals(type)) {
                ll_beiyong_info.setVisibility(View.VISIBLE);
                rl_person_id_card22.setVisibility(View.VISIBLE);
                rl_account_opening_permit22.setVisibility(View.GONE);
            }
            if ("3".equals(type)) {
                ll_beiyong_info.setVisibility(View.VISIBLE);
                rl_person_id_card22.setVisibility(View.GONE);
                rl_account_opening_permit22.setVisibility(View.VISIBLE);
            }
            strType = "非法人账户";
        } else if (accountType == 3) {
            tvAccountThere.setTextColor(Color.parseColor("#FFFFFF"));
            tvAccountThere.setBackgroundResource(R.drawable.shape_rectangle_conner_theme8);
            strType = "对公账号";
        }
        // Called on every switch, so the label, section visibility and field wiping stay
        // consistent with the highlighted button.
        setAccountTypeTwo(strType);
    }

    /**
     * Compares the new kind with the label's current text before overwriting it. Moving between
     * non-legal and either other kind wipes the four holder fields, posts empty ALiDiscernEvents
     * 11, 12, 4 and 9, and resets the four photo slots. Moving between legal-person and corporate
     * wipes nothing and only refills the name and ID from the caches. Example: from "非法人账户" to
     * "对公账号", everything is cleared and then tBankUsernameTwo and tBankIdNumber are written.
     */
    public void setAccountTypeTwo(String strType) {
        if ("法人账户".equals(strType)) {
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);
            if ("非法人账户".equals(tvAccountType.getText().toString().trim())) {
                editBankUsername.setText("");
                editBankIdNumber.setText("");
                editBankMobile.setText("");
                editBankNum.setText("");

                // These are the same event types requestUploadFile posts with an uploaded URL,
                // sent here with an empty string.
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
            // Refills from the values cached by initData (a reopened store's holder) or by
            // onALiDiscernEvent (types 456 and 789). A legal-person result read earlier therefore
            // reappears after switching away and back.
            editBankUsername.setText(tBankUsername);
            editBankIdNumber.setText(tBankIdNumber);
        } else if ("非法人账户".equals(strType)) {
            rl_person_id_card.setVisibility(View.VISIBLE);
            rl_bank_card_scan.setVisibility(View.VISIBLE);
            rl_account_opening_permit.setVisibility(View.GONE);

            String currentType = tvAccountType.getText().toString().trim();
            if ("法人账户".equals(currentType) || "对公账号".equals(currentType)) {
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
        } else if ("对公账号".equals(strType)) {
            rl_person_id_card.setVisibility(View.GONE);
            rl_bank_card_scan.setVisibility(View.GONE);
            rl_account_opening_permit.setVisibility(View.VISIBLE);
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
            editBankUsername.setText(tBankUsernameTwo);
            editBankIdNumber.setText(tBankIdNumber);
        }
        // Must come last, because the checks above depend on the previous label.
        tvAccountType.setText(strType);
    }


    //条件选择器
    private void showPickerView() {
        // The selection callback branches on dialogType as it is when the user confirms. That
        // value is the one set just before this call, since no other code changes it while the
        // picker is open.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (dialogType == 1) {
                    //管理类别
                    tvManageType.setText(options1Items.get(options1));
                    // Index 0 is "总店" in options1Items, so choosing head store clears the
                    // settlement target and choosing "分店" (index 1) keeps it.
                    if (options1 != 1) {
                        tvSettleTo.setText("");
                    }
                } else if (dialogType == 2) {
                    //行业列表
                    if (industryList != null && industryList.size() > 0) {
                        // Uses the same index for industryList and options2Items, which holds
                        // because both were filled in one loop.
                        industry_id = industryList.get(options1).getId() + "";
                        tvIndustry.setText(options2Items.get(options1));
                    }
                } else if (dialogType == 4) { // 账户类型

                    // Applies the same wipe rules as setAccountTypeTwo, but does not refill the
                    // name and ID from the caches or change the button highlight.
                    if ("法人账户".equals(options4Items.get(options1))) {
                        rl_person_id_card.setVisibility(View.GONE);
                        rl_bank_card_scan.setVisibility(View.VISIBLE);
                        rl_account_opening_permit.setVisibility(View.GONE);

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
                    } else if ("非法人账户".equals(options4Items.get(options1))) {
                        rl_person_id_card.setVisibility(View.VISIBLE);
                        rl_bank_card_scan.setVisibility(View.VISIBLE);
                        rl_account_opening_permit.setVisibility(View.GONE);

                        String strType = tvAccountType.getText().toString().trim();
                        if ("法人账户".equals(strType) || "对公账号".equals(strType)) {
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
                    tvAccountType.setText(options4Items.get(options1));
                } else if (dialogType == 5) {
                    //入账时间
                    tvIntoTime.setText(options5Items.get(options1));
                } else if (dialogType == 6) {
                    tvSettleTo.setText(options6Items.get(options1));
                }
            }
        })
                .setTitleText("")
                .setTitleSize(16)//标题文字大小
                .setSubmitColor(getResources().getColor(R.color.text_color_2))//确定按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setCancelColor(getResources().getColor(R.color.text_color_2))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setDividerColor(getResources().getColor(R.color.line_color_gray))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))//设置选中项文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setLineSpacingMultiplier((float) 2.0)//设置两横线之间的间隔倍数
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The list is chosen from dialogType here, so that value must already be set when
        // showPickerView is called.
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
        Dialog mDialog = pvOptions.getDialog();
        // Turns the picker dialog into a full-width sheet anchored to the bottom. The window
        // attributes are changed in place on the object getAttributes returns.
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
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only the selector's CHOOSE_REQUEST result leads
        // to an upload, and only its first item is used.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // Uses the compressed path, which matches the compress(true) option set when
                    // the selector is opened.
                    requestUploadFile(selectList.get(0).getCompressPath());
                }
                break;
        }
    }

    /**
     * Uploaded ID-card URLs. Null until set from storeBean or an upload, and "" after a delete.
     * TextUtils.isEmpty treats both as no photo.
     */
    private String imagePath1;//身份证正面
    private String imagePath2;//身份证反面

    /**
     * Decodes the file into a Bitmap, encodes it as Base64 and uploads it under the "store" tag.
     * The returned URL then goes to the slot named by idType, and most slots also start
     * recognition.
     */
    public void requestUploadFile(final String path) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        final String imagePath = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.requestUploadFile("store", imagePath, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean imageBean) {
                // Returns early when isDestroy() reports true, so a late response does not update
                // this page's views.
                if (isDestroy()) {
                    return;
                }

                ToastUtil.showShort("上传成功");
                // Slots 1 to 4 post their URL as ALiDiscernEvent 11, 12, 4 or 9 and start ID or
                // bank-card recognition. Slot 5 posts type 10 without recognition. The reserve
                // slots skip the events: 122 and 222 use reserve card recognition and 522 uses
                // permit recognition.
                if (1 == idType) {
                    //身份证正面
                    EventBus.getDefault().post(new ALiDiscernEvent(11, imageBean.getData()));
                    requestAliIdCard(imageBean.getData(), "face");
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar, imageBean.getData());
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                    imagePath1 = imageBean.getData();
                } else if (2 == idType) {
                    // 身份证反面
                    EventBus.getDefault().post(new ALiDiscernEvent(12, imageBean.getData()));
                    requestAliIdCard(imageBean.getData(), "back");
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem, imageBean.getData());
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                    imagePath2 = imageBean.getData();
                } else if (3 == idType) {
                    //银行卡正面
                    EventBus.getDefault().post(new ALiDiscernEvent(4, imageBean.getData()));
                    // Both card sides run the same recognition, so a back-side result also
                    // overwrites editBankNum.
                    requestAliBankCard(imageBean.getData());
                    GlideUtils.loadImage(mActivity, iv_bank_card_scan_y, imageBean.getData());
                    bankCardFrontUrl = imageBean.getData();
                    iv_pic_delete3.setVisibility(View.VISIBLE);
                } else if (4 == idType) {
                    //银行卡反面
                    EventBus.getDefault().post(new ALiDiscernEvent(9, imageBean.getData()));
                    requestAliBankCard(imageBean.getData());
                    GlideUtils.loadImage(mActivity, iv_bank_card_scan_n, imageBean.getData());
                    bankCardBackUrl = imageBean.getData();
                    iv_pic_delete4.setVisibility(View.VISIBLE);
                } else if (5 == idType) {
                    //开户许可证
                    EventBus.getDefault().post(new ALiDiscernEvent(10, imageBean.getData()));
                    GlideUtils.loadImage(mActivity, iv_account_opening_permit, imageBean.getData());
                    openAccountPermissUrl = imageBean.getData();
                    iv_pic_delete5.setVisibility(View.VISIBLE);
                } else if (122 == idType) {
                    //备用银行卡正面
                    requestAliBankCardTwo(imageBean.getData());
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_avatar22, imageBean.getData());
                    iv_pic_delete122.setVisibility(View.VISIBLE);
                    reservedBankImg = imageBean.getData();
                } else if (222 == idType) {
                    //备用银行卡反面
                    requestAliBankCardTwo(imageBean.getData());
                    GlideUtils.loadImage(mActivity, iv_no_corporate_id_emblem22, imageBean.getData());
                    iv_pic_delete222.setVisibility(View.VISIBLE);
                    reservedBankImgBack = imageBean.getData();
                } else if (522 == idType) {
                    //开户许可证
                    requestAccountOpeningPermitTwo(imageBean.getData());
                    GlideUtils.loadImage(mActivity, iv_account_opening_permit22, imageBean.getData());
                    reservedBankImg = imageBean.getData();
                    iv_pic_delete522.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });

    }

    /**
     * The face side fills the ID number and name. The back side only shows the success or failure
     * toast.
     */
    public void requestAliIdCard(String imageUrl, final String side) {
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliIdCard(imageUrl, side, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean bean) {
                if (bean.getData() != null && bean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    if ("face".equals(side)) {
                        editBankIdNumber.setText(bean.getData().getNum());
                        editBankUsername.setText(bean.getData().getName());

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
    //------备用账户信息-------

    private String reservedBalanceAccCardno = "";//账号
    private String reservedBalanceAccName = "";//名称
    private String reservedBankType = "";//银行卡类型
    private String reservedBankName = "";//银行卡名称
    /**
     * Reserve bank location and branch, filled from the reserve bank dialog or from storeBean.
     * saveTempData copies them as they are.
     */
    private String reservedOpenAccBanktype = "";
    private String reservedOpenAccBankname = "";
    private String reservedOpenAccProvince = "";
    private String reservedOpenAccCity = "";
    private String reservedOpenAccArea = "";
    private String reservedOpenAccAreaName = "";
    private String reservedBankImg = "";
    private String reservedBankImgBack = "";

    /**
     * On a successful result the card number is written and the cursor is moved to its end. A
     * failed result only shows a toast and leaves the field unchanged.
     */
    public void requestAliBankCard(String imageUrl) {
        homePageModel.requestAliBankCard(imageUrl, new DataCallBack<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean bean) {
                String json = new Gson().toJson(bean);
                Log.e("银行卡信息", json);

                if (bean.getData() != null && bean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    editBankNum.setText(bean.getData().getCard_num());
                    if (!TextUtils.isEmpty(bean.getData().getCard_num())) {
                        editBankNum.setSelection(bean.getData().getCard_num().length());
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
     * Also stores reservedBalanceAccCardno, because saveTempData reads that field and not the text
     * in edit_bank_num22.
     */
    public void requestAliBankCardTwo(String imageUrl) {
        homePageModel.requestAliBankCard(imageUrl, new DataCallBack<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean bean) {
                String json = new Gson().toJson(bean);
                Log.e("银行卡信息", json);

                if (bean.getData() != null && bean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    edit_bank_num22.setText(bean.getData().getCard_num());
                    if (!TextUtils.isEmpty(bean.getData().getCard_num())) {
                        edit_bank_num22.setSelection(bean.getData().getCard_num().length());
                    }
                    reservedBalanceAccCardno = bean.getData().getCard_num();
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
     * The permit result is nested two data levels deep, and its getters are named after the
     * permit's fields. The account number and name go to the reserve fields. The local bankName
     * shadows the field of the same name, so the field is not changed.
     */
    public void requestAccountOpeningPermitTwo(String imageUrl) {
        homePageModel.requestAccountOpeningPermit(imageUrl, new DataCallBack<AccountOpeningPermitBean>() {
            @Override
            public void onSuccessful(AccountOpeningPermitBean bean) {
                String json = new Gson().toJson(bean);
                Log.e("开户许可证信息", json);
                if (bean.getData() != null && bean.getData().getData() != null) {
                    String cardNo = bean.getData().getData().get账号();
                    String bankName = bean.getData().getData().get开户银行();
                    String userName = bean.getData().getData().get名称();
                    reservedBalanceAccCardno = cardNo;
                    reservedBalanceAccName = userName;
                    edit_bank_num22.setText(cardNo);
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
     * Only reports whether a result arrived. No field is filled from the permit data.
     */
    public void requestAccountOpeningPermit(String imageUrl) {
        homePageModel.requestAccountOpeningPermit(imageUrl, new DataCallBack<AccountOpeningPermitBean>() {
            @Override
            public void onSuccessful(AccountOpeningPermitBean bean) {
                String json = new Gson().toJson(bean);
                Log.e("开户许可证信息", json);
                if (bean.getData() != null) {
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
     * Builds a fresh bottom sheet with album, camera and cancel actions on every call. The slot
     * code must already be set, because the upload that follows reads idType.
     */
    private void showPictureSelectorDialog() {
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);

        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_select_pictrue_album);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_select_pictrue_cancel);

        tvAlbum.setOnClickListener(v -> handlerPhotoAlbumClick());
        tvCamera.setOnClickListener(v -> handlerCameraClick());
        tvCancel.setOnClickListener(v -> cancelPictureDialog());

        selectPicDialog.setContentView(view);
        if (null != selectPicDialog) {
            selectPicDialog.show();
        }
    }

    /**
     * 处理选择拍照点击事件
     */
    private void handlerCameraClick() {
        // Camera needs both storage-write and camera permission. If already granted the camera
        // opens at once. Otherwise the listener opens it once every permission is granted, or
        // shows PermissionsManager's dialog when any is refused.
        openType = 1;
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((isAllGranted, grantResult) -> {
                if (isAllGranted) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * 处理选择相册点击事件
     */
    private void handlerPhotoAlbumClick() {
        // Same flow as the camera, with storage read and write permissions, opening the gallery.
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((isAllGranted, grantResult) -> {
                if (isAllGranted) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    private void openCamera() {
        // Single-image pick with compression. The result returns under CHOOSE_REQUEST, which
        // onActivityResult turns into an upload.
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
     * Safe to call before any sheet was built, thanks to the null check.
     */
    private void cancelPictureDialog() {
        if (null != selectPicDialog) {
            selectPicDialog.cancel();
        }
    }

    /**
     * 权限申请的回调处理
     */
    @Override
    public void handlerPermissionForActivityResult() {
        // Re-checks the permission set requested last. When all are granted it reopens the album
        // or camera according to openType, and otherwise does nothing.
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
