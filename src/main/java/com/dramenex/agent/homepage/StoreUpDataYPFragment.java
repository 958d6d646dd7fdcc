/*
 * Runs the photo step of a store application: it holds three picture slots (door, interior and,
 * for types "2" and "3", a licence-in-place photo), uploads each picked image, and then saves or
 * validates and submits the whole application. The other steps' data is not kept here.
 * saveTempData reloads the basic, company and info parts from SPManager JSON once the view exists
 * and the page is visible, and again whenever a StoreIntoEvent arrives. A picture goes from the
 * selector dialog through the permission checks and PictureSelector into onActivityResult, then to
 * uploadYPFileInfo, which stores the returned URL in the slot that imgTpye names. Submission uses
 * either the unvalidated temporary save or commit's checks followed by commitProfile, and each
 * picks the micro or large merchant call by whether the merchant type is "0".
 */
package com.dramenex.agent.homepage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataBean;
import com.dramenex.agent.bean.StoreDataCompany;
import com.dramenex.agent.bean.StoreDataInfo;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.bean.YPImageBean;
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.event.StoreIntoEvent;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加门店-资料上传
 */
public class StoreUpDataYPFragment extends BaseFragment {
    public static final String MERCHANT_ID = "merchant_id";
    /**
     * Argument key for the merchant kind "1", "2" or "3". The values "2" and "3" show the third
     * photo row and add the company checks in commit.
     */
    public static final String TITLE_TYPE = "type";
    /**
     * Argument key. The value "0" hides the commit button, but a StoreIntoEvent of 24 still
     * reaches commit.
     */
    public static final String IS_SHOW = "isShow";
    /**
     * Label and row for the third photo, which initView makes visible only for type "2" or "3".
     */
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    /**
     * Slot images. Tapping an empty slot opens the picture source dialog, and tapping a filled one
     * previews its stored path.
     */
    @BindView(R.id.ic_prcture_1)
    ImageView icPrcture1;
    @BindView(R.id.ic_prcture_2)
    ImageView icPrcture2;
    @BindView(R.id.ic_prcture_3)
    ImageView icPrcture3;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Delete buttons that clear a slot's path and image. They are shown after an upload succeeds
     * or when storeBean supplies pictures.
     */
    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;
    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;
    @BindView(R.id.iv_pic_delete3)
    ImageView iv_pic_delete3;
    /**
     * Buttons that open PreviewPicturesActivity with a fixed type code and no image. See
     * initEvent.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    /**
     * A new dialog is built on each showPictureSelectorDialog call, and this field keeps the
     * latest one so cancelPictureDialog can close it.
     */
    private BottomSheetDialog selectPicDialog;
    /**
     * Created in initData and used by both picture handlers to request missing permissions.
     */
    private PermissionsManager permissionsManager;
    /**
     * Holds the permission set from the last album or camera tap, so
     * handlerPermissionForActivityResult can check the same set again.
     */
    private String[] permissions;
    private int openType;       //0:相册 1:相机
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Starts from the arguments. saveTempData overwrites it from the saved merchant type: "0"
     * becomes "1", "1" becomes "2" and "3" becomes "3".
     */
    private String type;
    private String currentTime;
    //1:门店门头 2:门店室内 3:营业执照在经营场所
    private String imgPath1, imgPath2, imgPath3;
    /**
     * Parses the saved step JSON and turns storeBean into log text.
     */
    private Gson mGson = new Gson();

    /**
     * Each part stays null until saveTempData finds saved JSON for it. commit reports a missing
     * part by name, while tempSaveProfile swaps a null part for an empty object.
     */
    private StoreDataBasic storeDataBasic;
    private StoreDataCompany storeDataCompany;
    private StoreDataInfo storeDataInfo;
    private StoreDataBean storeDataBean;
    /**
     * Set from the sticky StoreDataEvent. When present, its pictures fill the slots, its store
     * number is sent with each save, and commit skips the password check.
     */
    private StoreDeatilsBean.DataBean storeBean;
    /**
     * Makes every network call here: the image upload and the micro or large merchant save and
     * submit.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Slot (1, 2 or 3) that the next uploaded picture fills. onViewClicked sets it before the
     * picture dialog opens.
     */
    private int imgTpye = 1;
    /**
     * Together with isVisibleToUser, this gates tryLoadData. saveTempData runs only once both are
     * true.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private int channel_type;
    /**
     * Argument value that decides whether the commit button is shown.
     */
    private String isShow;
    private String TAG = "-------------";


    /**
     * Binds the views and registers with EventBus before reading the arguments. The sticky
     * StoreDataEvent is read only when arguments exist, so a fragment created without them starts
     * with no storeBean. initView, initData and initEvent then run in that order.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_updata_yp, container, false);
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TITLE_TYPE);
            isShow = arguments.getString(IS_SHOW);
            StoreDataEvent stickyEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (stickyEvent != null) {
                storeBean = stickyEvent.getDataBean();
            }
        }
        initView();
        initData();
        initEvent();
        return view;
    }

    /**
     * The three sample buttons start PreviewPicturesActivity with the codes "1", "2" and "13" and
     * no image. Slot previews in onViewClicked instead send "0" with an "img" extra.
     */
    private void initEvent() {
        iv_1.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        iv_2.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        });
        iv_3.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), PreviewPicturesActivity.class);
            intent.putExtra("type", "13");
            startActivity(intent);
        });
    }

    /**
     * Parses the saved user info JSON to read channel_type, and creates the empty storeDataBean
     * that saveTempData and commit fill with picture paths.
     */
    private void initView() {
        //获取用户信息
        channel_type = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class).getData()
                .getChannel_type();
        storeDataBean = new StoreDataBean();
        // Only types "2" and "3" show the third row, matching commit, which requires the third
        // photo for those types alone.
        if ("2".equals(type) || "3".equals(type)) {
            ll3.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
        }
        // With isShow "0", the button is hidden, so submission can come only through a
        // StoreIntoEvent.
        if ("0".equals(isShow)) {
            tvCommit.setVisibility(View.GONE);
        }

    }


    /**
     * With a storeBean, the slots take its door, inside and cashier-desk picture URLs, and all
     * three delete buttons are shown even if a URL is empty. The third URL is what commit checks
     * and sends as the licence-in-place photo.
     */
    public void initData() {
        permissionsManager = new PermissionsManager(mActivity);
        currentTime = DateTimeUtil.format(new Date());
        if (storeBean != null) {
            imgPath1 = storeBean.getDoor_pic();
            imgPath2 = storeBean.getInside_pic();
            imgPath3 = storeBean.getCashier_desk_pic();
            GlideUtils.loadImage(mActivity, icPrcture1, imgPath1);
            GlideUtils.loadImage(mActivity, icPrcture2, imgPath2);
            GlideUtils.loadImage(mActivity, icPrcture3, imgPath3);
            iv_pic_delete1.setVisibility(View.VISIBLE);
            iv_pic_delete2.setVisibility(View.VISIBLE);
            iv_pic_delete3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility half of the load gate. Whichever of this and onActivityCreated sets its flag last
     * triggers saveTempData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }


    /**
     * View half of the load gate. For example, a pager may call setUserVisibleHint(true) before
     * the view exists: tryLoadData then returns early, and this call completes the gate.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * 暂存数据
     */
    public void saveTempData() {
        // Each part is parsed only when its saved string is non-empty. An empty string leaves the
        // field at its earlier value instead of clearing it.
        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreBasic())) {
            storeDataBasic = mGson.fromJson(SPManager.getInstance().getStoreBasic(), StoreDataBasic.class);
            if (storeDataBasic != null) {
                // Maps the merchant type to type. A merchant type of "2", null or anything else
                // leaves type unchanged.
                if ("0".equals(storeDataBasic.getMerchant_type())) {
                    type = "1";
                } else if ("1".equals(storeDataBasic.getMerchant_type())) {
                    type = "2";
                } else if ("3".equals(storeDataBasic.getMerchant_type())) {
                    type = "3";
                }
            }
        }
        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreCompany())) {
            storeDataCompany = mGson.fromJson(SPManager.getInstance().getStoreCompany(), StoreDataCompany.class);
        }
        if (!TextUtils.isEmpty(SPManager.getInstance().getStoreInfo())) {
            storeDataInfo = mGson.fromJson(SPManager.getInstance().getStoreInfo(), StoreDataInfo.class);
        }
        // Copies the current slot paths into storeDataBean. commit copies them again after its
        // checks pass.
        storeDataBean.setDoor_pic(imgPath1);
        storeDataBean.setInside_pic(imgPath2);
        storeDataBean.setHandhold_business_license_in_store(imgPath3);
    }

    /**
     * Runs saveTempData each time both flags hold, so returning to this page rereads any edits
     * saved by the other steps.
     */
    public void tryLoadData() {
        if (!isViewCreated || !isVisibleToUser) {
            return;
        }
        saveTempData();
    }

    /**
     * A filled slot opens a preview of its path. An empty one records its number in imgTpye first,
     * so the later upload lands in that slot.
     */
    @OnClick({R.id.ic_prcture_1, R.id.ic_prcture_2, R.id.ic_prcture_3, R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.iv_pic_delete3, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_prcture_1:
                if (!TextUtils.isEmpty(imgPath1)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath1);
                    startActivity(intent);

                } else {
                    imgTpye = 1;
                    showPictureSelectorDialog();
                }
                break;

            case R.id.ic_prcture_2:
                if (!TextUtils.isEmpty(imgPath2)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath2);
                    startActivity(intent);
                } else {
                    imgTpye = 2;
                    showPictureSelectorDialog();
                }

                break;
            case R.id.ic_prcture_3:
                if (!TextUtils.isEmpty(imgPath3)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", imgPath3);
                    startActivity(intent);
                } else {
                    imgTpye = 3;
                    showPictureSelectorDialog();
                }
                break;
            case R.id.tv_commit:
                commit();
                break;
            // Clearing to "" instead of null is enough, because TextUtils.isEmpty treats both as
            // missing. The next tap on the slot then opens the picture dialog again.
            case R.id.iv_pic_delete1:
                imgPath1 = "";
                iv_pic_delete1.setVisibility(View.GONE);
                icPrcture1.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete2:
                imgPath2 = "";
                iv_pic_delete2.setVisibility(View.GONE);
                icPrcture2.setImageBitmap(null);
                break;
            case R.id.iv_pic_delete3:
                imgPath3 = "";
                iv_pic_delete3.setVisibility(View.GONE);
                icPrcture3.setImageBitmap(null);
                break;

        }
    }

    /**
     * 14:暂存 24:提交
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        // Both event types call saveTempData first, so edits saved on other steps since this page
        // was last shown are included in what is sent.
        if (event.getIntoType() == 14) {
            saveTempData();
            tempSaveProfile();
        } else if (event.getIntoType() == 24) {
            saveTempData();
            commit();
        }
    }

    /**
     * 暂存
     */
    public void tempSaveProfile() {
        // The temporary save skips all checks. Null parts become empty objects so their getters
        // can be called, and any field the user never filled is sent as the empty object returns
        // it.
        if (storeDataBasic == null) {
            storeDataBasic = new StoreDataBasic();
        }
        if (storeDataCompany == null) {
            storeDataCompany = new StoreDataCompany();
        }
        if (storeDataInfo == null) {
            storeDataInfo = new StoreDataInfo();
        }
        // store_no stays "" unless storeBean carries a non-empty store number.
        String store_no = "";
        if (storeBean != null) {
            if (!storeBean.getStore_no().isEmpty()) {
                store_no = storeBean.getStore_no();
            }
            LogUtils.e("StoreUpDataYPFragment=历史已缓存数据", mGson.toJson(storeBean));
        }
        // "0".equals is null-safe, so a null or any other merchant type takes the large merchant
        // branch.
        if ("0".equals(storeDataBasic.getMerchant_type())) {

            showProgress("上传中.....");
            // The micro save sends only the first two slot paths. The third slot is not part of
            // this call.
            homePageModel.incomeMicroMerchantSave(storeDataBasic.getMerchant_type(),
                    storeDataBasic.getLegal_id_card_front_url(), storeDataBasic.getLegal_id_card_back_url(),
                    storeDataBasic.getLegal_name(), storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getLegal_mobile(), storeDataBasic.getContact_mobile(),
                    storeDataBasic.getPassword(), storeDataBasic.getMerchant_name(),
                    storeDataBasic.getKdb_province_id(), storeDataBasic.getKdb_city_id(), storeDataBasic.getKdb_area_id(),
                    storeDataBasic.getAddress(), storeDataBasic.getLng(), storeDataBasic.getLat(),
                    storeDataInfo.getLegal_flag(), storeDataInfo.getRate(), storeDataInfo.getBank_card_no(),
                    storeDataInfo.getBank(), storeDataInfo.getBank_card_type(), storeDataInfo.getBankCode(),
                    storeDataInfo.getSettle_account_type(), imgPath1, imgPath2, storeDataInfo.getBankCardFrontUrl(),
                    store_no, new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            // On success the host activity closes. On failure only the progress
                            // dialog is dismissed, so the user stays on the form with the data in
                            // place.
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            dismissProgress();
                        }
                    });

        } else {
            String openAccountPermissUrl, openAccountPermissNo;
            // A CORPORATE bank card type sends the account permit photo and number. Any other
            // value, including null, sends the bank card front photo and the card number in those
            // two parameters.
            if ("CORPORATE".equals(storeDataInfo.getBank_card_type())) {
                openAccountPermissUrl = storeDataInfo.getOpenAccountPermissUrl();
                openAccountPermissNo = storeDataInfo.getAccountPermisNo();
            } else {
                openAccountPermissUrl = storeDataInfo.getBankCardFrontUrl();
                openAccountPermissNo = storeDataInfo.getBank_card_no();
            }
            showProgress("上传中.....");
            homePageModel.incomeLargeMerchantSave(storeDataBasic.getMerchant_type(),
                    storeDataBasic.getLegal_id_card_front_url(), storeDataBasic.getLegal_id_card_back_url(),
                    storeDataBasic.getLegal_name(), storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getContact_mobile(), storeDataBasic.getPassword(), storeDataBasic.getMerchant_name(),
                    storeDataBasic.getTotalCode(), storeDataBasic.getPartCode(),
                    storeDataBasic.getKdb_province_id(), storeDataBasic.getKdb_city_id(), storeDataBasic.getKdb_area_id(),
                    storeDataBasic.getAddress(), storeDataBasic.getLng(), storeDataBasic.getLat(),
                    storeDataInfo.getLegal_flag(), storeDataInfo.getRate(), storeDataInfo.getBank_card_no(),
                    storeDataInfo.getBank(), storeDataInfo.getBank_card_type(), storeDataInfo.getBankCode(),
                    storeDataInfo.getSettle_account_type(), imgPath1, imgPath2, storeDataBasic.getContact_name(),
                    storeDataBasic.getEmail(), imgPath3, storeDataCompany.getListensePic(),
                    storeDataCompany.getLicense_no(), storeDataCompany.getLicense_full_name(), storeDataCompany.getLicense_address(),
                    storeDataCompany.getLicense_start(), storeDataCompany.getLicense_end(),
                    openAccountPermissUrl, openAccountPermissNo, store_no, new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            dismissProgress();
                        }
                    });
        }

    }


    /**
     * 提交所有资料
     */
    public void commit() {
        if (storeDataBasic == null) {
            ToastUtil.showShort("请填写门店资料基本信息");
            return;
        }
        // Only type "1" may have no company part.
        if (!"1".equals(type)) {
            if (storeDataCompany == null) {
                ToastUtil.showShort("请填写门店资料公司信息");
                return;
            }
        }
        if (storeDataInfo == null) {
            ToastUtil.showShort("请填写门店资料门店信息");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getLegal_name())) {
            ToastUtil.showShort("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getLegal_id_card_no())) {
            ToastUtil.showShort("请输入联系人身份证编号");
            return;
        }
        // A legal-person gender code of 2 is rejected with a prompt to choose the gender.
        if (storeDataBasic.getCrp_gender() == 2) {
            ToastUtil.showShort("请选择法人性别");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getContact_mobile())) {
            ToastUtil.showShort("请输入联系人电话");
            return;
        }
        // The password is required only when there is no storeBean.
        if (storeBean == null) {
            if (TextUtils.isEmpty(storeDataBasic.getPassword())) {
                ToastUtil.showShort("请输入登录密码");
                return;
            }
        }
        if (TextUtils.isEmpty(storeDataBasic.getMerchant_name())) {
            ToastUtil.showShort("请输入门店名称");
            return;
        }
        // A one-character name such as "A" is rejected, so the minimum length is 2.
        if (storeDataBasic.getMerchant_name().length() < 2) {
            ToastUtil.showShort("门店名称请输入字数大于等于2");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getProvince())) {
            ToastUtil.showShort("请选择省市县区");
            return;
        }
        if (TextUtils.isEmpty(storeDataBasic.getAddress())) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        // The literal text "null" counts as no latitude, the same as an empty string.
        if (TextUtils.isEmpty(storeDataBasic.getLat()) || "null".equals(storeDataBasic.getLat())) {
            ToastUtil.showShort("请选择位置");
            return;
        }
        // Types "2" and "3" need the email, the industry code and the licence details. Type "3"
        // also needs the registered capital.
        if ("2".equals(type) || "3".equals(type)) {
            if (TextUtils.isEmpty(storeDataBasic.getEmail())) {
                ToastUtil.showShort("请输入邮箱");
                return;
            }
            if (TextUtils.isEmpty(storeDataBasic.getTotalCode())) {
                ToastUtil.showShort("请选择商户行业编号");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_no())) {
                ToastUtil.showShort("请输入营业执照编号");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_full_name())) {
                ToastUtil.showShort("请输入营业执照名称");
                return;
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_address())) {
                ToastUtil.showShort("请输入营业执照地址");
                return;
            }
            if ("3".equals(type)) {
                if (TextUtils.isEmpty(storeDataCompany.getReg_capital())) {
                    ToastUtil.showShort("请输入注册资本");
                    return;
                }
            }
            if (TextUtils.isEmpty(storeDataCompany.getLicense_start())) {
                ToastUtil.showShort("请输入营业执照开始时间");
                return;
            }
            // A long-term licence needs no end date. Otherwise the end date is required.
            if (!storeDataCompany.isLongTime()) {
                if (TextUtils.isEmpty(storeDataCompany.getLicense_end())) {
                    ToastUtil.showShort("请输入营业执照结束时间");
                    return;
                }
            }
        } else {
            // Every type other than "2" and "3" needs the legal-person phone instead of the
            // company checks.
            if (TextUtils.isEmpty(storeDataBasic.getLegal_mobile())) {
                ToastUtil.showShort("请输入法人电话");
                return;
            }
        }
        // The bank account checks apply to every type.
        if (TextUtils.isEmpty(storeDataInfo.getRate())) {
            ToastUtil.showShort("请输入费率");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getBranch())) {
            ToastUtil.showShort("请选择开户行名称");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getHolder())) {
            ToastUtil.showShort("请输入开户名");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getHolder_id_card_no())) {
            ToastUtil.showShort("请输入开户人身份证号");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getHolder_mobile())) {
            ToastUtil.showShort("请输入开户预留电话");
            return;
        }
        if (TextUtils.isEmpty(storeDataInfo.getBank_card_no())) {
            ToastUtil.showShort("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(imgPath1)) {
            ToastUtil.showShort("请上传门店门头照");
            return;
        }
        if (TextUtils.isEmpty(imgPath2)) {
            ToastUtil.showShort("请上传门店店内照片");
            return;
        }
        // The third photo is required only for types "2" and "3", the same types whose row
        // initView shows.
        if ("2".equals(type) || "3".equals(type)) {
            if (TextUtils.isEmpty(imgPath3)) {
                ToastUtil.showShort("请上传手持营业执照在经营场所照片");
                return;
            }
        }

        storeDataBean.setDoor_pic(imgPath1);
        storeDataBean.setInside_pic(imgPath2);
        storeDataBean.setHandhold_business_license_in_store(imgPath3);
        // Only types "1" to "3" lead to a request. Any other type passes these checks and then
        // does nothing.
        if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
            //提交资料
            commitProfile();
        }
    }

    /**
     * 提交资料
     */
    public void commitProfile() {
        // The null checks are repeated without toasts, because commit has already reported missing
        // parts.
        if (storeDataBasic == null) {
            return;
        }
        if (!"1".equals(type)) {
            if (storeDataCompany == null) {
                return;
            }
        }
        // Type "1" gets an empty company part, so the large merchant branch can still call its
        // getters.
        if ("1".equals(type)) {
            if (storeDataCompany == null) {
                storeDataCompany = new StoreDataCompany();
            }
        }
        if (storeDataInfo == null) {
            return;
        }
        String store_no = "";
        if (storeBean != null) {
            if (!storeBean.getStore_no().isEmpty()) {
                store_no = storeBean.getStore_no();
            }
            LogUtils.e("StoreUpDataYPFragment=历史已缓存数据", mGson.toJson(storeBean));
        }
        // equals is called on the merchant type itself, so it must be non-null here. "0" takes the
        // micro branch.
        if (storeDataBasic.getMerchant_type().equals("0")) {
            showProgress("上传中.....");
            // Same parameters as incomeMicroMerchantSave in tempSaveProfile, sent to the submit
            // call instead of the save call.
            homePageModel.incomeMicroMerchant(storeDataBasic.getMerchant_type(),
                    storeDataBasic.getLegal_id_card_front_url(), storeDataBasic.getLegal_id_card_back_url(),
                    storeDataBasic.getLegal_name(), storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getLegal_mobile(), storeDataBasic.getContact_mobile(),
                    storeDataBasic.getPassword(), storeDataBasic.getMerchant_name(),
                    storeDataBasic.getKdb_province_id(), storeDataBasic.getKdb_city_id(), storeDataBasic.getKdb_area_id(),
                    storeDataBasic.getAddress(), storeDataBasic.getLng(), storeDataBasic.getLat(),
                    storeDataInfo.getLegal_flag(), storeDataInfo.getRate(), storeDataInfo.getBank_card_no(),
                    storeDataInfo.getBank(), storeDataInfo.getBank_card_type(), storeDataInfo.getBankCode(),
                    storeDataInfo.getSettle_account_type(), imgPath1, imgPath2, storeDataInfo.getBankCardFrontUrl(), store_no,
                    new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            dismissProgress();
                        }
                    });

        } else {
            String openAccountPermissUrl, openAccountPermissNo;
            // The bank card type must be non-null here. A CORPORATE account also needs a permit
            // number, checked before the progress dialog appears, so a missing number sends no
            // request.
            if (storeDataInfo.getBank_card_type().equals("CORPORATE")) {
                openAccountPermissUrl = storeDataInfo.getOpenAccountPermissUrl();
                openAccountPermissNo = storeDataInfo.getAccountPermisNo();
                if (TextUtils.isEmpty(storeDataInfo.getAccountPermisNo())) {
                    ToastUtil.showShort("请输入开户许可证编号");
                    return;
                }
            } else {
                openAccountPermissUrl = storeDataInfo.getBankCardFrontUrl();
                openAccountPermissNo = storeDataInfo.getBank_card_no();
            }
            showProgress("上传中.....");
            homePageModel.incomeLargeMerchant(storeDataBasic.getMerchant_type(),
                    storeDataBasic.getLegal_id_card_front_url(), storeDataBasic.getLegal_id_card_back_url(),
                    storeDataBasic.getLegal_name(), storeDataBasic.getLegal_id_card_no(),
                    storeDataBasic.getContact_mobile(), storeDataBasic.getPassword(), storeDataBasic.getMerchant_name(),
                    storeDataBasic.getTotalCode(), storeDataBasic.getPartCode(),
                    storeDataBasic.getKdb_province_id(), storeDataBasic.getKdb_city_id(), storeDataBasic.getKdb_area_id(),
                    storeDataBasic.getAddress(), storeDataBasic.getLng(), storeDataBasic.getLat(),
                    storeDataInfo.getLegal_flag(), storeDataInfo.getRate(), storeDataInfo.getBank_card_no(),
                    storeDataInfo.getBank(), storeDataInfo.getBank_card_type(), storeDataInfo.getBankCode(),
                    storeDataInfo.getSettle_account_type(), imgPath1, imgPath2, storeDataBasic.getContact_name(),
                    storeDataBasic.getEmail(), imgPath3, storeDataCompany.getListensePic(),
                    storeDataCompany.getLicense_no(), storeDataCompany.getLicense_full_name(), storeDataCompany.getLicense_address(),
                    storeDataCompany.getLicense_start(), storeDataCompany.getLicense_end(),
                    openAccountPermissUrl, openAccountPermissNo, store_no, new DataCallBack<BaseResponseBean>() {
                        @Override
                        public void onSuccessful(BaseResponseBean data) {
                            dismissProgress();
                            ToastUtil.showShort(data.getMsg());
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {
                            dismissProgress();
                        }
                    });
        }

    }

    /**
     * Only RESULT_OK is handled. A cancelled pick leaves the slot and imgTpye as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches CHOOSE_REQUEST in openCamera and openPhotoAlbum. Only one picture can be
                // selected, so only the first item is used, and its compressed path is uploaded.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        String imgPath = localMedias.get(0).getCompressPath();
                        uploadYPFileInfo(imgPath);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection from the VM after teardown. The VM decides whether it
        // runs.
        System.gc();

    }

    /**
     * 上传文件
     */
    public void uploadYPFileInfo(final String imgPath) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        String data64Data = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.uploadYPFileInfo(data64Data, "store", new DataCallBack<YPImageBean>() {
            @Override
            public void onSuccessful(YPImageBean bean) {
                // Once the fragment is destroyed, the response is dropped, so no view is touched.
                if (isDestroy()) {
                    return;
                }
                Log.e("imgPath=imgPath", imgPath);
                Log.e("imgPath=imgTpye", "" + imgTpye);
                // The slot is read from imgTpye when the response arrives. The path keeps the
                // returned URL while the view shows the local file. For example, tapping slot 2
                // sets imgTpye to 2, so the URL goes to imgPath2 and the local image appears in
                // icPrcture2.
                if (imgTpye == 1) {
                    imgPath1 = bean.getData().getLocalImageUrl();
                    GlideUtils.loadImage(mActivity, icPrcture1, imgPath);
                    iv_pic_delete1.setVisibility(View.VISIBLE);
                } else if (imgTpye == 2) {
                    imgPath2 = bean.getData().getLocalImageUrl();
                    GlideUtils.loadImage(mActivity, icPrcture2, imgPath);
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                } else if (imgTpye == 3) {
                    imgPath3 = bean.getData().getLocalImageUrl();
                    GlideUtils.loadImage(mActivity, icPrcture3, imgPath);
                    iv_pic_delete3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 弹窗显示图片选择方式
     */
    private void showPictureSelectorDialog() {
        // Builds a new bottom sheet with album, camera and cancel actions on each call.
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView tvAlbum = contentView.findViewById(R.id.tv_select_pictrue_album);
        TextView tvCamera = contentView.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvCancel = contentView.findViewById(R.id.tv_select_pictrue_cancel);
        tvAlbum.setOnClickListener(v -> handlerPhotoAlbumClick());

        tvCamera.setOnClickListener(v -> handlerCameraClick());

        tvCancel.setOnClickListener(v -> cancelPictureDialog());
        selectPicDialog.setContentView(contentView);
        selectPicDialog.show();
    }

    /**
     * 相机
     */
    private void handlerCameraClick() {
        // openType and permissions are saved before the check so
        // handlerPermissionForActivityResult can repeat the same request. Missing permissions are
        // requested one by one. A grant opens the camera, and a refusal shows PermissionsManager's
        // dialog.
        openType = 1;
        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((aBoolean, strings) -> {
                if (aBoolean) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * 相册
     */
    private void handlerPhotoAlbumClick() {
        // Same flow as the camera handler, with read storage in place of camera, except that the
        // dialog is closed before permissions are checked.
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((aBoolean, strings) -> {
                if (aBoolean) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * 开始拍照
     */
    private void openCamera() {
        // One image only, compressed. Files under 100 KB are not compressed. CHOOSE_REQUEST must
        // stay in step with onActivityResult.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1) //最小选择数量
                .compress(true)
                .selectionMedia(mediaList)// 传入已选图片
                .cropCompressQuality(30) //裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        cancelPictureDialog();
    }

    /**
     * 打开相册
     */
    private void openPhotoAlbum() {
        // Uses the same options and the same CHOOSE_REQUEST code as openCamera, so
        // onActivityResult handles gallery and camera picks alike.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1) //最小选择数量
                .compress(true)
                .selectionMedia(mediaList)// 传入已选图片
                .cropCompressQuality(30) //裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 关闭弹窗
     */
    private void cancelPictureDialog() {
        // The null check covers calls made before any slot tap has built the dialog.
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    /**
     * Checks the permission set saved by the last album or camera tap again, then opens the source
     * chosen by openType. If the permissions are still missing, nothing opens.
     */
    @Override
    public void handlerPermissionForActivityResult() {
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

    /**
     * Shared by tempSaveProfile and commitProfile. It is separate from the ViewLoading progress
     * that uploadYPFileInfo shows.
     */
    private Dialog progress;

    /**
     * Reuses an existing dialog but inflates a fresh content view each call. Back can cancel it
     * and outside touches cannot, and an exception from show is printed and ignored.
     */
    public void showProgress(String tips) {
        if (progress == null) {
            progress = new Dialog(mActivity, R.style.ShowProgressUtils);
        }
        @SuppressLint("InflateParams") View loadingView = View.inflate(mActivity, R.layout.dialog_view_loading, null);
        TextView loadingText = loadingView.findViewById(R.id.loadingText);
        loadingText.setText(tips);
        progress.setContentView(loadingView);
        progress.setCanceledOnTouchOutside(false);
        progress.setCancelable(true);
        try {
            progress.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared after dismissing, so the next showProgress builds a new dialog. If
     * dismiss throws, the field stays set and is reused.
     */
    public void dismissProgress() {
        if (progress == null) {
            return;
        }
        try {
            progress.dismiss();
            progress = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives ALiDiscernEvent on the posting thread, EventBus's default thread mode, and takes no
     * action.
     */
    @Subscribe
    public void onALiDiscernEvent(ALiDiscernEvent event) {

    }

}
