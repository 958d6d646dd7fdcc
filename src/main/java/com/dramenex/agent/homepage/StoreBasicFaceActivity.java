/*
 * Collects merchant onboarding data: seven text fields plus photos of the legal person's ID card
 * and bank card. Tapping an empty photo slot sets idType (1 ID, 2 bank card) and opens a bottom
 * sheet. Album or camera there checks permissions, remembering the choice in openType, then opens
 * a one-image picker. The picked image's compressed path comes back through onActivityResult and
 * is uploaded as Base64. Upload success uses idType to store the returned URL in idCardPic or
 * bankCardPicl, show the thumbnail and delete icon, post an ALiDiscernEvent and run recognition
 * that fills the matching text fields. Commit checks that all seven fields are non-empty and sends
 * only those texts.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dramenex.agent.event.ALiDiscernEvent;
import com.dramenex.agent.event.ChooseLocationEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoreBasicFaceActivity extends BaseActivity {

    @BindView(R.id.edit_legal_name)
    EditText edit_legal_name;

    @BindView(R.id.edit_id_number)
    EditText edit_id_number;

    @BindView(R.id.iv_corporate_id_avatar)
    ImageView iv_corporate_id_avatar;

    @BindView(R.id.iv_pic_delete1)
    ImageView iv_pic_delete1;

    @BindView(R.id.edit_bank_num)
    EditText edit_bank_num;

    @BindView(R.id.iv_corporate_bank_card)
    ImageView iv_corporate_bank_card;

    @BindView(R.id.iv_pic_delete2)
    ImageView iv_pic_delete2;

    @BindView(R.id.edit_bank_mobile)
    EditText edit_bank_mobile;

    @BindView(R.id.edit_merchant_name)
    EditText edit_merchant_name;

    @BindView(R.id.edit_contact_mobile)
    EditText edit_contact_mobile;

    @BindView(R.id.edit_password)
    EditText edit_password;

    /**
     * Created at construction, so upload and recognition calls can use it without waiting for
     * initView.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();

    private List<LocalMedia> mediaList = new ArrayList<>();

    private boolean isViewCreated;
    private boolean isVisibleToUser;

    /**
     * Rebuilt each time the sheet is opened; cancelPictureDialog and selectImage guard against it
     * still being null.
     */
    private BottomSheetDialog selectPicDialog;
    /**
     * Created in initView; the album and camera handlers call it when permissions are missing, so
     * it must exist before the sheet is used.
     */
    private PermissionsManager permissionsManager;

    //打开媒体文件类型
    private int openType;

    /**
     * The permission set from the most recent album or camera tap;
     * handlerPermissionForActivityResult rechecks this same array.
     */
    private String[] permissions;

    /**
     * Null until an upload succeeds and set to "" by delete; TextUtils.isEmpty treats both as no
     * photo, so tapping the slot picks instead of previewing.
     */
    String idCardPic; //身份证图片
    String bankCardPicl; //银行卡图片
    /**
     * Set before the sheet opens and read only when the upload returns, so a later tap on the
     * other slot changes which slot a pending upload fills; any value other than 1 is handled as
     * bank card.
     */
    int idType; //1 身份证  2 银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_basic_face);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initEvent() {
        edit_legal_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged also fires for setText, so recognition filling this field posts
                // the event too; the tags 456 and 789 separate the two fields for subscribers.
                EventBus.getDefault().post(new ALiDiscernEvent(456, edit_legal_name.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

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

    @OnClick({R.id.iv_corporate_id_avatar, R.id.iv_corporate_bank_card, R.id.iv_pic_delete1, R.id.iv_pic_delete2, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_corporate_id_avatar:
                // An empty slot starts picking; a filled one opens PreviewPicturesActivity with
                // type "0" and the stored URL.
                if (TextUtils.isEmpty(idCardPic)) {
                    idType = 1;
                    clickFront();
                } else {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", idCardPic);
                    startActivity(intent);
                }
                break;
            case R.id.iv_corporate_bank_card:
                if (TextUtils.isEmpty(bankCardPicl)) {
                    idType = 2;
                    clickBack();
                } else {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", bankCardPicl);
                    startActivity(intent);
                }
                break;
            case R.id.iv_pic_delete1:
                // Deleting only clears the URL and restores the placeholder; text that recognition
                // already filled in stays as it is.
                idCardPic = "";
                iv_pic_delete1.setVisibility(View.GONE);
                iv_corporate_id_avatar.setImageResource(R.mipmap.ic_store_face_camera);
                break;
            case R.id.iv_pic_delete2:
                bankCardPicl = "";
                iv_pic_delete2.setVisibility(View.GONE);
                iv_corporate_bank_card.setImageResource(R.mipmap.ic_store_face_card);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }


    /**
     * Values are read without trimming, so a field holding only spaces passes its check and is
     * sent as typed.
     */
    public void commit() {
        String legal_name = edit_legal_name.getText().toString();
        String id_number = edit_id_number.getText().toString();
        String bank_num = edit_bank_num.getText().toString();
        String bank_mobile = edit_bank_mobile.getText().toString();
        String merchant_name = edit_merchant_name.getText().toString();
        String contact_mobile = edit_contact_mobile.getText().toString();
        String password = edit_password.getText().toString();
        // Checks run in screen order and stop at the first empty field, showing its prompt; e.g. a
        // missing ID number with a name present shows only 请输入法人身份证编号.
        if (TextUtils.isEmpty(legal_name)) {
            ToastUtil.showShort("请输入法人姓名");
            return;
        }
        if (TextUtils.isEmpty(id_number)) {
            ToastUtil.showShort("请输入法人身份证编号");
            return;
        }
        if (TextUtils.isEmpty(bank_num)) {
            ToastUtil.showShort("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bank_mobile)) {
            ToastUtil.showShort("请输入开户预留电话");
            return;
        }
        if (TextUtils.isEmpty(merchant_name)) {
            ToastUtil.showShort("请输入门店名称");
            return;
        }
        if (TextUtils.isEmpty(contact_mobile)) {
            ToastUtil.showShort("请输入商户登录手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort("请输入商户登录初始密码");
            return;
        }
        ViewLoading.showProgress(mActivity);
        HomePageModelImpl model = new HomePageModelImpl();
        model.requestAddYsbInComeProfile(legal_name, id_number, bank_num, bank_mobile, merchant_name, contact_mobile, password,
                new DataCallBack<BaseResponseBean>() {
                    @Override
                    public void onSuccessful(BaseResponseBean data) {
                        ToastUtil.showShort(data.getMsg());
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // On failure the progress is dismissed so commit can be tapped again; the
                        // success path leaves it to finish().
                        ToastUtil.showShort(errorCode);
                        ViewLoading.dismissProgress();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for CHOOSE_REQUEST is handled. The picker is limited to one image, so
        // the first item is the chosen one. A cancelled pick does nothing and idType keeps its
        // value.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    String path = "";
                    // 图片、视频、音频选择结果回调
                    path = selectList.get(0).getCompressPath();
                    requestUploadFile(path);
                }
            }
        }
    }

    public void requestUploadFile(String path) {
        ViewLoading.showProgress(mActivity, "上传中......");
        // The whole image is decoded to a bitmap and Base64-encoded in memory on the calling
        // thread before the request, under the "store" category.
        Bitmap bitmapFactory = BitmapFactory.decodeFile(path);
        String bitmapToBase64 = Base64BitmapUtil.bitmapToBase64(bitmapFactory);
        homePageModel.requestUploadFile("store", bitmapToBase64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean data) {
                // The callback may arrive after the screen is closed; returning early keeps it
                // from touching released views.
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort("上传成功");
                // idType 1 feeds ID-card recognition with side "face"; any other value feeds
                // bank-card recognition. Each branch stores its URL in its own field.
                if (idType == 1) {
                    // Events tagged 1 (ID) and 4 (bank card) carry the uploaded URL to any
                    // EventBus subscribers.
                    EventBus.getDefault().post(new ALiDiscernEvent(1, data.getData()));
                    requestAliIdCard(data.getData(), "face");

                    Log.e("json=", data.getData());
                    idCardPic = data.getData();
                    GlideUtils.loadImage(mActivity, iv_corporate_id_avatar, data.getData());
                    iv_pic_delete1.setVisibility(View.VISIBLE);

                } else {
                    EventBus.getDefault().post(new ALiDiscernEvent(4, data.getData()));
                    requestAliBankCard(data.getData());

                    bankCardPicl = data.getData();
                    GlideUtils.loadImage(mActivity, iv_corporate_bank_card, data.getData());
                    iv_pic_delete2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs recognition on an uploaded URL. Only a non-null, successful result counts. With side
     * "face" it fills ID number and name; other sides only show the success toast.
     */
    public void requestAliIdCard(String path, String face) {
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliIdCard(path, face, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean data) {
                if (data.getData() != null && data.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    if ("face".equals(face)) {
                        edit_id_number.setText(data.getData().getNum());
                        edit_legal_name.setText(data.getData().getName());
                        // The cursor is moved only when a number came back, because setSelection
                        // needs the length of a non-empty value.
                        if (!TextUtils.isEmpty(data.getData().getNum()))
                            edit_id_number.setSelection(data.getData().getNum().length());
                    }
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Unlike ID recognition, no progress dialog is shown here; a successful result fills the card
     * number and puts the cursor after it.
     */
    public void requestAliBankCard(String path) {
        homePageModel.requestAliBankCard(path, new DataCallBack<BankCardBean>() {
            @Override
            public void onSuccessful(BankCardBean data) {
                if (data.getData() != null && data.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    edit_bank_num.setText(data.getData().getCard_num());
                    if (!TextUtils.isEmpty(data.getData().getCard_num()))
                        edit_bank_num.setSelection(data.getData().getCard_num().length());
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Builds a new sheet each call. The big-picture option is hidden, so selectImage cannot be
     * reached from it. Cancel and the picker handlers close it through cancelPictureDialog.
     */
    private void showPictureSelectorDialog() {
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;//弹出和关闭的动画
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue2, null);
        TextView tvPhotoAlbum = dialogView.findViewById(R.id.tv_select_pictrue_album);
        TextView tvCamera = dialogView.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvShowBig = dialogView.findViewById(R.id.tv_show_pictrue_big);
        tvShowBig.setVisibility(View.GONE);
        TextView tvCancel = dialogView.findViewById(R.id.tv_select_pictrue_cancel);
        tvPhotoAlbum.setOnClickListener(view -> {
            handlerPhotoAlbumClick();
        });

        tvCamera.setOnClickListener(view -> {
            handlerCameraClick();
        });
        tvShowBig.setOnClickListener(view -> {
            selectImage();
        });

        tvCancel.setOnClickListener(view -> {
            cancelPictureDialog();
        });
        selectPicDialog.setContentView(dialogView);
        selectPicDialog.show();
    }

    /**
     * Camera needs storage and camera permissions. If granted it opens at once; otherwise it
     * requests each and sets a result listener that opens the camera when all are granted or shows
     * the manager's dialog.
     */
    private void handlerCameraClick() {
        openType = 1;
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((allPermissionsGranted, permissions) -> {
                if (allPermissionsGranted) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    private void clickFront() {
        idType = 1;
        showPictureSelectorDialog();
    }

    private void clickBack() {
        idType = 2;
        showPictureSelectorDialog();
    }

    /**
     * The album path closes the sheet before checking permissions, while the camera path closes it
     * only after opening; both set openType so a later permission recheck knows which picker to
     * reopen.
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
            permissionsManager.setResultListener((allPermissionsGranted, permissions) -> {
                if (allPermissionsGranted) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    /**
     * Opens the camera for one compressed image with crop quality 30 and a minimum compress size
     * of 100; the result returns through onActivityResult under CHOOSE_REQUEST.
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
     * Previews the current slot's picture with type "2", choosing the URL by idType; it does
     * nothing if the sheet was never built.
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

    /**
     * When called, rechecks the last requested permission set and, if granted, reopens the album
     * for openType 0 or the camera for 1; otherwise nothing happens.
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

    private void initCrpGenderDialog() {

    }

    private void initCrpProfessionDialog() {

    }

    /**
     * Must run before any album or camera tap, because those handlers use permissionsManager when
     * permissions are missing.
     */
    private void initView() {
        permissionsManager = new PermissionsManager(this);
    }

    private void showGsInfo() {

    }

    public void initData() {
    }

    @Subscribe
    public void onChooseLocationEvent(ChooseLocationEvent event) {
    }

    public void selectTime() {

    }

    public void tryLoadData() {

    }

}
