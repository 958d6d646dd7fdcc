/*
 * Collects a merchant's basic onboarding data (legal person name, ID number, bank card number,
 * reserved bank phone, store name, merchant login phone and initial password) and submits it
 * through HomePageModelImpl. Fields are prefilled from a sticky StoreDataEvent when one exists.
 * Images taken by camera or picked from the album come back in onActivityResult, are
 * base64-encoded and uploaded, and the returned URL goes to ID-card or bank-card recognition
 * depending on idType; a successful recognition fills the matching fields. openType and
 * permissions remember the pending picker so it can be reopened after a permission result.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BankCardBean;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.ChooseLocationEvent;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商户基础信息进件
 */
public class StoreBasicQueryFaceActivity extends BaseActivity {


    @BindView(R.id.edit_legal_name)
    EditText edit_legal_name;
    @BindView(R.id.edit_id_number)
    EditText edit_id_number;
    @BindView(R.id.edit_bank_num)
    EditText edit_bank_num;
    @BindView(R.id.edit_bank_mobile)
    EditText edit_bank_mobile;
    @BindView(R.id.edit_merchant_name)
    EditText edit_merchant_name;
    @BindView(R.id.edit_contact_mobile)
    EditText edit_contact_mobile;
    @BindView(R.id.edit_password)
    EditText edit_password;

    /**
     * URL returned by the last upload made while idType was 1; selectImage hands it to the preview
     * screen.
     */
    String idCardPic;
    /**
     * URL returned by the last upload made while idType was not 1, shown by selectImage in that
     * case.
     */
    String bankCardPicl;
    /**
     * Routes upload results: 1 (set by clickFront) sends the image to ID-card recognition, and any
     * other value (2 from clickBack, or the default 0) sends it to bank-card recognition.
     */
    int idType;

    /**
     * Kept so onDestroy removes exactly the sticky event that was read.
     */
    private StoreDataEvent dataEvent;
    private StoreDeatilsBean.DataBean storeBean;

    private BottomSheetDialog selectPicDialog;
    /**
     * 0 for album, 1 for camera; handlerPermissionForActivityResult reads it to reopen the right
     * picker.
     */
    private int openType;
    /**
     * Last permission set requested, rechecked when the user returns from a permission flow.
     */
    private String[] permissions;
    private PermissionsManager permissionsManager;
    private IHomePageModel homePageModel = new HomePageModelImpl();

    private List<LocalMedia> mediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_basic_query_face);

        // Binding must come first because initView writes into the bound EditText fields.
        ButterKnife.bind(this);
        registerEventBus();
        initView();
        initData();
    }


    private void initEvent() {

        // Each text change posts the whole trimmed field text, not just the edited part, tagged
        // with the code 456.
        edit_legal_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new ALiDiscernEvent(456, edit_legal_name.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same as above for the ID number field, tagged with the code 789.
        edit_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new ALiDiscernEvent(789, edit_id_number.getText().toString().trim()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initView() {
        permissionsManager = new PermissionsManager(this);
        // getStickyEvent returns the last StoreDataEvent posted, even one posted before this
        // screen opened, or null if there is none.
        dataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
        if (dataEvent != null) {
            storeBean = dataEvent.getDataBean();
        }

        // Only six fields are prefilled; the password field always starts empty.
        if (storeBean != null) {
            edit_legal_name.setText(storeBean.getLegal_name());
            edit_id_number.setText(storeBean.getLegal_id_card_no());
            edit_bank_num.setText(storeBean.getBank_card_no());
            edit_bank_mobile.setText(storeBean.getHolder_mobile());
            edit_merchant_name.setText(storeBean.getMerchant_name());
            edit_contact_mobile.setText(storeBean.getContact_mobile());

        }

    }


    public void initData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store shown here must not prefill the next store onboarded.
        if (dataEvent != null) {
            EventBus.getDefault().removeStickyEvent(dataEvent);
        }
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {


        }
    }


    public void tryLoadData() {
    }

    @Subscribe
    public void onChooseLocationEvent(ChooseLocationEvent event) {

    }


    public void selectTime() {

    }

    /**
     * Each local holds the text of the field it is read from, whatever the local is called; for
     * example, legalName holds the bank card number. Validation runs in on-screen order, and the
     * first empty field shows its prompt and stops the submit. With a name typed but no ID number,
     * only the ID prompt appears and no request is sent. Text is not trimmed, so a field holding
     * only spaces passes.
     */
    public void commit() {

        String storedName = edit_legal_name.getText().toString();
        String businessRegistrationNumber = edit_id_number.getText().toString();
        String legalName = edit_bank_num.getText().toString();
        String legalIdNumber = edit_bank_mobile.getText().toString();
        String startDate = edit_merchant_name.getText().toString();
        String endDate = edit_contact_mobile.getText().toString();
        String businessAdress = edit_password.getText().toString();

        if (TextUtils.isEmpty(storedName)) {
            ToastUtil.showShort("请输入法人姓名");
            return;
        }

        if (TextUtils.isEmpty(businessRegistrationNumber)) {
            ToastUtil.showShort("请输入法人身份证编号");
            return;
        }

        if (TextUtils.isEmpty(legalName)) {
            ToastUtil.showShort("请输入银行卡号");
            return;
        }

        if (TextUtils.isEmpty(legalIdNumber)) {
            ToastUtil.showShort("请输入开户预留电话");
            return;
        }

        if (TextUtils.isEmpty(startDate)) {
            ToastUtil.showShort("请输入门店名称");
            return;
        }

        if (TextUtils.isEmpty(endDate)) {
            ToastUtil.showShort("请输入商户登录手机号");
            return;
        }

        if (TextUtils.isEmpty(businessAdress)) {
            ToastUtil.showShort("请输入商户登录初始密码");
            return;
        }

        // The loading indicator appears only after every check passes, so a failed check leaves
        // nothing to dismiss.
        ViewLoading.showProgress(mActivity);

        HomePageModelImpl homePageModel = new HomePageModelImpl();
        // The seven values are passed in the same order they were read from the form.
        homePageModel.requestAddYsbInComeProfile(storedName, businessRegistrationNumber, legalName, legalIdNumber,
                startDate, endDate, businessAdress, new DataCallBack<BaseResponseBean>() {
                    @Override
                    public void onSuccessful(BaseResponseBean data) {
                        // On success the server message is shown and the screen closes.
                        ToastUtil.showShort(data.getMsg());
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(String errorMessage, String errorCode) {
                        ToastUtil.showShort(errorMessage);
                        // On failure the indicator is dismissed so the user can correct the form
                        // and submit again.
                        ViewLoading.dismissProgress();
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Both pickers allow a single image, so only the first entry's compressed file
                    // path is uploaded.
                    if (result.size() > 0) {
                        requestUploadFile(result.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }


    /**
     * Decodes the file into a bitmap, encodes it as base64 and uploads it under the "store" tag.
     * The URL returned is then routed by idType to the matching recognition request and stored for
     * later preview.
     */
    public void requestUploadFile(String path) {

        ViewLoading.showProgress(mActivity, "上传中......");

        //将图片转为base64
        String base64BitmapString = Base64BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path));
        //上送后台数据
        homePageModel.requestUploadFile("store", base64BitmapString, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean data) {

                // The reply can arrive after the screen is gone, so it must not touch views or
                // start new requests then.
                if (isDestroy()) {
                    return;
                }

                ToastUtil.showShort("上传成功");
                // For example, after clickFront (idType 1) the URL is posted with code 1, sent to
                // ID recognition as "face" and kept in idCardPic. After clickBack it is posted
                // with code 4, sent to bank-card recognition and kept in bankCardPicl.
                if (idType == 1) {
                    //图片上传成功后，返回的图片地址
                    EventBus.getDefault().post(new ALiDiscernEvent(1, data.getData()));
                    //身份证正面识别
                    requestAliIdCard(data.getData(), "face");
                    Log.e("json=", data.getData());
                    idCardPic = data.getData();

                } else {
                    //图片上传成功后，返回的图片地址
                    EventBus.getDefault().post(new ALiDiscernEvent(4, data.getData()));
                    //银行卡识别
                    requestAliBankCard(data.getData());
                    bankCardPicl = data.getData();
                }

            }

            @Override
            public void onFailed(String errorMessage, String errorCode) {

            }
        });
    }


    /**
     * Sends an uploaded image URL to ID-card recognition. The type argument is passed to the
     * server and also decides whether fields are filled; only "face" fills the name and ID number.
     */
    public void requestAliIdCard(String path, String type) {

        ViewLoading.showProgress(mActivity, "识别中......");
        //上送后台数据
        homePageModel.requestAliIdCard(path, type, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean data) {


                // A reply without data, or with a data flag that is not successful, counts as a
                // failed recognition and the user is asked to type the values.
                if (data.getData() != null && data.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");

                    if ("face".equals(type)) {
                        edit_id_number.setText(data.getData().getNum());
                        edit_legal_name.setText(data.getData().getName());
                        // The cursor is moved to the end of the recognized number so further
                        // typing appends to it.
                        if (!TextUtils.isEmpty(data.getData().getNum())) {
                            //设置光标
                            edit_id_number.setSelection(data.getData().getNum().length());
                        }

                    }

                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }

            }


            @Override
            public void onFailed(String errorMessage, String errorCode) {

            }
        });
    }


    /**
     * Sends an uploaded image URL to bank-card recognition and, on success, writes the card number
     * into the bank number field.
     */
    public void requestAliBankCard(String path) {

        //上送后台数据
        homePageModel.requestAliBankCard(path, new DataCallBack<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean data) {

                Log.e("银行卡信息", String.valueOf(data.getData() != null && data.getData().isSuccess()));

                if (data.getData() != null && data.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    edit_bank_num.setText(data.getData().getCard_num());
                    // Setting the selection is skipped when the number is empty.
                    if (!TextUtils.isEmpty(data.getData().getCard_num())) {
                        //设置光标
                        edit_bank_num.setSelection(data.getData().getCard_num().length());
                    }

                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String errorMessage, String errorCode) {

            }
        });
    }


    private void showGsInfo() {


    }

    private void initCrpGenderDialog() {
    }


    private void initCrpProfessionDialog() {
    }

    /**
     * Builds a new bottom sheet each time it is shown and replaces selectPicDialog, so the cancel
     * and preview helpers act on the latest one. The four options open the album, open the camera,
     * preview the current image or close the sheet.
     */
    private void showPictureSelectorDialog() {

        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue2, null);
        TextView tv_select_pictrue_album = (TextView) mView.findViewById(R.id.tv_select_pictrue_album);
        TextView tv_select_pictrue_camera = (TextView) mView.findViewById(R.id.tv_select_pictrue_camera);
        TextView tv_select_pictrue_big = (TextView) mView.findViewById(R.id.tv_show_pictrue_big);
        TextView tv_select_pictrue_cancel = (TextView) mView.findViewById(R.id.tv_select_pictrue_cancel);
        tv_select_pictrue_album.setOnClickListener(v -> handlerPhotoAlbumClick());
        tv_select_pictrue_camera.setOnClickListener(v -> handlerCameraClick());
        tv_select_pictrue_big.setOnClickListener(v -> selectImage());
        tv_select_pictrue_cancel.setOnClickListener(v -> cancelPictureDialog());
        selectPicDialog.setContentView(mView);
        selectPicDialog.show();

    }

    /**
     * 处理相机按钮点击事件
     */
    private void handlerCameraClick() {
        // Recorded before the permission check so a later permission result reopens the camera.
        openType = 1;
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // If the permissions are already held the camera opens at once; otherwise each is
        // requested and the listener opens the camera when all are granted, or shows the
        // permission dialog when any is denied.
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((granted, deniedList) -> {
                if (granted) {
                    openCamera();
                    cancelPictureDialog();
                } else permissionsManager.showDialog();
            });
        }
    }

    private void clickFront() {
        // Set before the sheet opens so the upload result is routed to ID recognition.
        idType = 1;
        showPictureSelectorDialog();
    }

    private void clickBack() {
        // Value 2 routes the upload result to bank-card recognition.
        idType = 2;
        showPictureSelectorDialog();
    }

    private void handlerPhotoAlbumClick() {
        // Marks the album as the picker to reopen after a permission result.
        openType = 0;
        // The sheet is closed before the permission check, so it is already gone when the request
        // dialog appears.
        cancelPictureDialog();
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((granted, deniedList) -> {
                if (granted) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else permissionsManager.showDialog();
            });
        }
    }

    private void openCamera() {
        // Opens the camera for one compressed image. The result arrives in onActivityResult under
        // CHOOSE_REQUEST.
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
        // Album counterpart of openCamera, with the same single-image and compression settings and
        // the same request code.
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
     * Opens the preview only while a sheet exists, showing the URL stored for the current idType.
     * That URL is null when nothing has been uploaded yet for that side.
     */
    private void selectImage() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();

            Intent intent = new Intent(this, PreviewPicturesActivity.class);
            intent.putExtra("type", "2");
            if (idType == 1) {
                intent.putExtra("img", idCardPic);
            } else {
                intent.putExtra("img", bankCardPicl);
            }
            startActivity(intent);
        }
    }

    private void cancelPictureDialog() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    @Override
    public void handlerPermissionForActivityResult() {
        // Rechecks the stored permission set. If it is now granted, the picker recorded in
        // openType opens; any other openType value does nothing.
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
