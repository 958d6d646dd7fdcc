/*
 * Runs the form for adding a new agent: it checks the entered fields, requests an SMS verification
 * code, and can fill the ID name and number by reading a photographed ID card. A picked or
 * captured image comes back in onActivityResult, where it is decoded, base64-encoded and uploaded,
 * and the returned URL is sent for ID recognition, whose result fills two fields. commit checks
 * the fields in a fixed order and submits them with the switch-controlled channel_type. On success
 * it opens SettlementRulesActivity with the new agent id and closes this screen. openType and
 * permissions remember the last picker request so a permission retry can reopen it.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.AgentBean;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.IdCardBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.login.model.ILoginModel;
import com.dramenex.agent.login.model.LoginModelImpl;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.PermissionsManager;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.CountDownTimerButton;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

public class AddAgentActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_id_name)
    EditText edit_id_name;
    @BindView(R.id.edit_id_card)
    EditText edit_id_card;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd2)
    EditText editPwd2;
    @BindView(R.id.iv_sao_miao_name)
    ImageView iv_sao_miao_name;
    @BindView(R.id.iv_sao_miao_id)
    ImageView iv_sao_miao_id;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_send_code)
    CountDownTimerButton tvSendCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private UserInfoBean userInfoBean;

    /**
     * The last permission set asked for, which handlerPermissionForActivityResult rechecks before
     * reopening the picker.
     */
    private String[] permissions;
    /**
     * Set before permissions are requested, so the later retry knows which picker to open.
     */
    private int openType;//0 相册 1 相机
    private PermissionsManager permissionsManager;
    private BottomSheetDialog selectPicDialog;

    /**
     * Passed as the preselected media to both pickers; nothing in this class adds to it, so it
     * stays empty.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private ILoginModel loginModel;

    @BindView(R.id.ll_channel_type)
    LinearLayout ll_channel_type;

    /**
     * Starts at "1" and is sent unchanged unless the switch is toggled on.
     */
    private String channel_type = "1";//渠道类型 1 或 2

    private IHomePageModel homePageModel = new HomePageModelImpl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_agent);
        ButterKnife.bind(this);
        initView();
        setEvent();
    }

    public void initView() {
        permissionsManager = new PermissionsManager(this);
        loginModel = new LoginModelImpl();
        UserInfoBean userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        // The channel type row is made visible only when the logged-in user's id is 1; otherwise
        // it keeps the visibility the layout gives it.
        if (userInfoBean.getData().getId()==1){
            ll_channel_type.setVisibility(View.VISIBLE);
        }
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);
        if (userInfoBean != null) {
            UserInfoBean.DataBean dataBean = userInfoBean.getData();
        }
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send-code button is enabled only at exactly 11 characters, so 10 or 12
                // characters disable it again.
                if (s.length() == 11) {
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * An empty number stops before any request; any other length is sent, though the button is
     * normally enabled only at 11 characters.
     */
    public void sendCode() {
        String phone = editMobile.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入服务商登录手机号");
            return;
        }
        // On success the server's message is shown as a toast; a failure shows nothing from this
        // screen.
        loginModel.requestSendVerifyCode(phone, "0", new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                ToastUtil.showShort(data.getMsg());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    public void setEvent() {
        switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView sw) {
                // The switch state is set explicitly and channel_type follows it: on gives "2",
                // off gives "1".
                switchview.setOpened(true);
                channel_type="2";
            }

            @Override
            public void toggleToOff(SwitchView sw) {
                switchview.setOpened(false);
                channel_type = "1";
            }
        });

    }

    @OnClick({R.id.iv_sao_miao_name, R.id.iv_sao_miao_id, R.id.tv_send_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both scan icons open the same picture dialog, and either way the recognized result
            // fills both ID fields.
            case R.id.iv_sao_miao_name:
                clickFront();
                break;
            case R.id.iv_sao_miao_id:
                clickFront();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void clickFront() {
        showPictureSelectorDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picture-selector result is handled, and only the first item's
        // compressed path is uploaded, since both pickers allow exactly one image.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    requestUploadFile(selectList.get(0).getCompressPath());
                }
            }
        }
    }

    public void requestUploadFile(String path) {
        ViewLoading.showProgress(mActivity, "上传中......");
        // The compressed file is decoded to a Bitmap and base64-encoded, then uploaded with the
        // category "store".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String base64 = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.requestUploadFile("store", base64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean bean) {
                // Stops if the activity was destroyed during the upload, so no recognition starts
                // for a closed screen.
                if (AddAgentActivity.this.isDestroy())
                    return;
                // The returned data is the uploaded image's URL, which is sent for recognition
                // with side "face".
                requestAliIdCard(bean.getData(), "face");
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Shows a progress view, then asks the server to read the card image at url; side is passed
     * through, and only a "face" result fills fields.
     */
    public void requestAliIdCard(String url, String side) {
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliIdCard(url, side, new DataCallBack<IdCardBean>() {
            @Override
            public void onSuccessful(IdCardBean data) {
                // Fields are filled only when recognition reports success and the side is "face",
                // the only side this screen requests; otherwise the user is asked to type the
                // values in.
                if (data.getData() != null && data.getData().isSuccess()) {//单面
                    ToastUtil.showShort("识别成功");
                    if ("face".equals(side)) {
                        edit_id_card.setText(data.getData().getNum());
                        edit_id_name.setText(data.getData().getName());
                    }
                } else {
                    ToastUtil.showShort( "识别失败，请输入");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }


    public void commit() {
        String name = editName.getText().toString();
        String phone = editMobile.getText().toString();
        String pwd = editPwd.getText().toString();
        String id_name=edit_id_name.getText().toString();
        String id_card=edit_id_card.getText().toString();
        String pwd2 = editPwd2.getText().toString();
        String code = editCode.getText().toString();

        // Checks run in on-screen order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort( "请输入服务商名称");
            return;
        }
        if (TextUtils.isEmpty(id_name)) {
            ToastUtil.showShort( "请输入服务商姓名");
            return;
        }
        if (TextUtils.isEmpty(id_card)) {
            ToastUtil.showShort( "请输入服务商身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入服务商登录手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort( "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort( "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showShort( "请确认密码");
            return;
        }
        // The passwords are compared only after both are known to be non-empty; a mismatch is the
        // last check before the network call.
        if (!pwd.equals(pwd2)) {
            ToastUtil.showShort( "密码不一致！");
            return;
        }

        ViewLoading.showProgress(mActivity);
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        // channel_type is whatever the switch last set. On success, the new agent's id goes to
        // SettlementRulesActivity and this screen finishes, so Back does not return to the filled
        // form.
        homePageModel.requestNewAgentAdd(phone,code,name,pwd,channel_type,id_name,id_card,new DataCallBack<AgentBean>() {
            @Override
            public void onSuccessful(AgentBean data) {
                Intent intent = new Intent(mActivity, SettlementRulesActivity.class);
                intent.putExtra("agent_id", data.getData().getAgent_id());
                startActivity(intent);
                AddAgentActivity.this.finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    /**
     * 显示选择图片的dialog
     */
    private void showPictureSelectorDialog() {
        // A new bottom sheet is built on each call and stored in selectPicDialog, so
        // cancelPictureDialog closes the latest one.
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = (R.style.commomDialog);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);

        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_select_pictrue_album);
        TextView tvCamera = (TextView) view.findViewById(R.id.tv_select_pictrue_camera);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_select_pictrue_cancel);
        tvAlbum.setOnClickListener(v -> handlerPhotoAlbumClick());
        tvCamera.setOnClickListener(v -> handlerCameraClick());
        tvCancel.setOnClickListener(v -> cancelPictureDialog());
        selectPicDialog.setContentView(view);
        selectPicDialog.show();
    }

    private void handlerCameraClick() {
        openType = 1;
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // If camera and storage permissions are already granted, the camera opens at once.
        // Otherwise they are requested, and the listener either opens the camera on grant or shows
        // the permission dialog on refusal.
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            //打开相机结束
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((granted, grantedList) -> {
                if (granted) {
                    openCamera();
                    //打开相机结束
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    private void handlerPhotoAlbumClick() {
        // The sheet is closed before permissions are checked, so a permission prompt is not shown
        // over it.
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            //打开相册结束
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((granted, grantedList) -> {
                if (granted) {
                    openPhotoAlbum();
                    //打开相册结束
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }
    }

    private void openCamera() {
        // Allows exactly one image and turns compression on, so onActivityResult can read the
        // compressed path; the result comes back under CHOOSE_REQUEST.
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
        //打开相机结束
        cancelPictureDialog();
    }

    /**
     * Same options as openCamera, but opens the gallery, and it leaves closing the sheet to its
     * callers.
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
     * Does nothing if no dialog has been built yet.
     */
    private void cancelPictureDialog() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    /**
     * Rechecks the last requested permissions and, if they are now granted, opens the picker that
     * openType recorded; if they are still denied, it does nothing.
     */
    @Override
    public void handlerPermissionForActivityResult() {
        if (PermissionsManager.checkPermissions(permissions)) {
            if (openType == 0) {
                openPhotoAlbum();
                //打开相册结束
                cancelPictureDialog();
            } else if (openType == 1) {
                openCamera();
                //打开相机结束
                cancelPictureDialog();
            }
        }
    }
}
