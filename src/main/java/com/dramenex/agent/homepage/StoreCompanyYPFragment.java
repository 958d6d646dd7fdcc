/*
 * Collects the business-license details of a store: licence number, name, address, registered
 * capital, validity dates, a long-term switch and a photo of the licence. Fields are prefilled
 * from the bean carried by a sticky StoreDataEvent. Which sections show depends on the type
 * argument, and later on the merchant type in the basic-info JSON held by SPManager. Edits are
 * written back to SPManager as JSON when the page turns hidden, or when a StoreIntoEvent 12 or 22
 * arrives, which is answered with 13 or 23. Picking a photo runs through a bottom sheet, a
 * permission check, PictureSelector and onActivityResult, then an upload, and then recognition of
 * the licence to fill in the fields.
 */
package com.dramenex.agent.homepage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseFragment;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.LicenseInfoBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataCompany;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.bean.YPImageBean;
import com.dramenex.agent.event.ALiDiscernEvent;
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

public class StoreCompanyYPFragment extends BaseFragment {

    /**
     * Argument key for the page type: "1" personal store, "2" self-employed store, "3" company.
     */
    public static final String TITLE_TYPE = "type";
    private String type;
    /**
     * Created in initView and used by both photo-source handlers to request permissions.
     */
    private PermissionsManager permissionsManager;
    /**
     * Set by the camera and album handlers and read again in handlerPermissionForActivityResult,
     * so a later recheck covers the same permissions as the last request.
     */
    private String[] permissions;
    /**
     * Photo source last chosen (0 album, 1 camera), read by handlerPermissionForActivityResult to
     * reopen the same source.
     */
    private int openType;
    /**
     * Store details taken from the sticky StoreDataEvent; null when there are no arguments or no
     * such event, in which case initData fills nothing.
     */
    private StoreDeatilsBean.DataBean storeBean;
    public static final String QUICK_INCOME = "quick_income";
    public static final String MERCHANT_ID = "merchant_id";
    @BindView(R.id.edit_reg_capital)
    EditText editRegCapital;
    /**
     * Shared seed date for the picker; onViewClicked sets it from whichever date field was tapped,
     * so the picker opens on that field's current value.
     */
    private Calendar selectedDate;
    private TimePickerView pvTime;
    private String end_time;
    private String start_time;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.edit_license_no)
    EditText editLicenseNo;
    @BindView(R.id.edit_license_name)
    EditText editLicenseName;
    @BindView(R.id.edit_license_address)
    EditText editLicenseAddress;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.iv_license_info_scan)
    ImageView ivLicenseInfoScan;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_pic_delete)
    ImageView iv_pic_delete;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_license_title)
    TextView tvLicenseTitle;
    @BindView(R.id.ll_reg_capital)
    LinearLayout llRegCapital;

    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;

    private BottomSheetDialog selectPicDialog;

    /**
     * Both flags must be true before tryLoadData touches the views, because setUserVisibleHint can
     * arrive before the view exists.
     */
    private boolean isVisibleToUser, isViewCreated;
    /**
     * Read inside the picker callback at the moment of selection, so it decides which text view
     * receives the chosen date.
     */
    private int timeType = 1;//1:营业开始日期;2:营业结束日期
    private Gson mGson = new Gson();
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * 选择好的图片
     */
    private String listensePic = "";
    /**
     * Passed as the preselection to both picker calls.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    //定义参数
    private String merchant_id; //商户编号

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before registerEventBus, initView and initData run, because all three
        // can reach bound fields.
        View view = inflater.inflate(R.layout.fragment_store_company_yp, container, false);
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TITLE_TYPE);
            // The sticky event is read but not removed, so the same store data is still there for
            // any later reader.
            StoreDataEvent event = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (event != null) {
                storeBean = event.getDataBean();
            }
            merchant_id = bundle.getString(MERCHANT_ID);
        }
        initView();
        initData();
        return view;
    }


    private void initView() {

        permissionsManager = new PermissionsManager(mActivity);

        // The capital row starts hidden and is shown again only for the company type; an unknown
        // type leaves llCompany as the layout sets it.
        llRegCapital.setVisibility(View.GONE);
        if ("1".equals(type)) {//个人店铺
            llCompany.setVisibility(View.GONE);
        } else if ("2".equals(type)) {//个体经营店铺
            llCompany.setVisibility(View.VISIBLE);
            tvLicenseTitle.setText("请上传执照类型为个体户的执照");
        } else if ("3".equals(type)) {//公司
            llCompany.setVisibility(View.VISIBLE);
            llRegCapital.setVisibility(View.VISIBLE);
            tvLicenseTitle.setText("请上传执照类型为公司的执照");
        }

        selectedDate = Calendar.getInstance();

        // Switching on marks the licence as long-term: the end row is hidden and "2999-12-31" is
        // written as the end date. saveTempData stores both that text and the switch state.
        switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                llEndTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                switchview.setOpened(true);
                tvEndTime.setText("2999-12-31");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                llEndTime.setVisibility(View.VISIBLE);
                viewEndTime.setVisibility(View.VISIBLE);
                switchview.setOpened(false);
            }
        });
    }

    /**
     * Copies the stored licence data into the form. Each setSelection moves the cursor to the end
     * of the text and is guarded, because calling length() on a null value would throw.
     */
    public void initData() {
        if (storeBean != null) {
            editLicenseNo.setText(storeBean.getLicense_no());
            if (!TextUtils.isEmpty(storeBean.getLicense_no()))
                editLicenseNo.setSelection(storeBean.getLicense_no().length());

            editLicenseName.setText(storeBean.getLicense_full_name());
            if (!TextUtils.isEmpty(storeBean.getLicense_full_name()))
                editLicenseName.setSelection(storeBean.getLicense_full_name().length());

            editLicenseAddress.setText(storeBean.getLicense_address());
            if (!TextUtils.isEmpty(storeBean.getLicense_address()))
                editLicenseAddress.setSelection(storeBean.getLicense_address().length());

            editRegCapital.setText(storeBean.getReg_capital() + "");
            if (!TextUtils.isEmpty(String.valueOf(storeBean.getReg_capital())))
                editRegCapital.setSelection(String.valueOf(storeBean.getReg_capital()).length());

            // An empty end date means the licence is long-term, so the UI is put into the same
            // state the switch's on handler produces.
            if(TextUtils.isEmpty(storeBean.getLicense_end())) {
                llEndTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                switchview.setOpened(true);
                tvEndTime.setText("2999-12-31");
            }
            tvStartTime.setText(storeBean.getLicense_start());
            tvEndTime.setText(storeBean.getLicense_end());
            //营业执照图片
            listensePic = storeBean.getLicense_pic();
            GlideUtils.loadImage(mActivity, ivLicenseInfoScan, storeBean.getLicense_pic());
            iv_pic_delete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the view as ready, so visibility changes that arrived earlier are now handled by
        // tryLoadData.
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * Save requests from the host flow: code 12 is acknowledged with 13 and code 22 with 23, and
     * the reply is posted only after the JSON has been written to SPManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (event.getIntoType() == 12) {//保存公司临时数据
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(13));
        }
        if (event.getIntoType() == 22) {//保存公司临时数据
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(23));
        }
    }

    /**
     * 临时保存公司数据
     */
    public void saveTempData() {
        Log.d("---", "2222222222222222");
        StoreDataCompany data = new StoreDataCompany();
        data.setLicense_no(editLicenseNo.getText().toString());
        data.setLicense_full_name(editLicenseName.getText().toString());
        data.setLicense_address(editLicenseAddress.getText().toString());
        data.setLicense_start(tvStartTime.getText().toString());
        data.setLicense_end(tvEndTime.getText().toString());
        data.setLongTime(switchview.isOpened());
        data.setReg_capital(editRegCapital.getText().toString());
        data.setListensePic(listensePic);
        LogUtils.e("StoreCompanyYPFragment=汇总信息", mGson.toJson(data));
        SPManager.getInstance().saveStoreCompany(mGson.toJson(data));
    }


    /**
     * When the view exists but the page is hidden, the form is saved. When the page is visible,
     * type is worked out again from the merchant type saved by the basic-info step, which uses
     * other codes: "0"→"1", "1"→"2", "3"→"3". For example, a merchant type of "3" shows both the
     * company section and the capital row. If the basic JSON is empty, type stays as given in the
     * arguments.
     */
    public void tryLoadData() {
        if (isViewCreated && !isVisibleToUser) {
            saveTempData();
        }
        if (isViewCreated && isVisibleToUser) {//执行数据加载操作
            if (TextUtils.isEmpty(SPManager.getInstance().getStoreBasic())) {
                return;
            }
            StoreDataBasic basicBean = mGson.fromJson(SPManager.getInstance().getStoreBasic()
                    , StoreDataBasic.class);
            if (basicBean != null) {
                // Hidden first, so that every merchant type other than "3" ends with the capital
                // row gone.
                llRegCapital.setVisibility(View.GONE);
                if ("0".equals(basicBean.getMerchant_type())) {//个人店铺
                    type = "1";
                    llCompany.setVisibility(View.GONE);

                } else if ("1".equals(basicBean.getMerchant_type())) {//个体经营店铺
                    type = "2";
                    llCompany.setVisibility(View.VISIBLE);

                } else if ("3".equals(basicBean.getMerchant_type())) {//公司
                    type = "3";
                    llCompany.setVisibility(View.VISIBLE);
                    llRegCapital.setVisibility(View.VISIBLE);

                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.iv_pic_delete, R.id.iv_license_info_scan, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                // Seeds the picker with the current start date, if one is set, and marks the start
                // field as the picker's target.
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()))
                    selectedDate.setTime(DateTimeUtil.parse(tvStartTime.getText().toString()));
                timeType = 1;
                selectTime();
                break;
            case R.id.ll_end_time:
                if (!TextUtils.isEmpty(tvEndTime.getText().toString()))
                    selectedDate.setTime(DateTimeUtil.parse(tvEndTime.getText().toString()));
                timeType = 2;
                selectTime();

                break;
            case R.id.iv_pic_delete:
                // Clearing the path makes the next tap on the image open the picker instead of the
                // preview, and saveTempData stores an empty picture.
                listensePic = "";
                iv_pic_delete.setVisibility(View.GONE);
                ivLicenseInfoScan.setImageResource(R.mipmap.iv_camera_gongsi);
                break;
            case R.id.iv_license_info_scan:
                // With an image already chosen, tapping it opens a full preview and does not offer
                // a new pick.
                if (!TextUtils.isEmpty(listensePic)) {
                    startActivity(new Intent(mActivity, PreviewPicturesActivity.class)
                            .putExtra("type", "0")
                            .putExtra("img", listensePic));
                    return;
                }
                showPictureSelectorDialog();
                break;
            case R.id.tv_commit:
                // Hands over to the flow with code 2; the form is not saved here.
                EventBus.getDefault().post(new StoreNextEvent(2));
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size()>0) {
                        String compressPath = selectList.get(0).getCompressPath();
                        String path = selectList.get(0).getPath();
                        String androidQToPath = selectList.get(0).getAndroidQToPath();
                        String cutPath = selectList.get(0).getCutPath();
                        String originalPath = selectList.get(0).getOriginalPath();
                        String realPath = selectList.get(0).getRealPath();

                        Log.e("图片地址 compressPath", "" + compressPath);
                        Log.e("图片地址 path", "" + path);
                        Log.e("图片地址 androidQToPath", "" + androidQToPath);
                        Log.e("图片地址 cutPath", "" + cutPath);
                        Log.e("图片地址 originalPath", "" + originalPath);
                        Log.e("图片地址 realPath", "" + realPath);

                        uploadYPFileInfo(realPath);//上传图片
                    }
                    break;
            }
        }
    }

    /**
     * 相机
     */
    private void openCamera() {
        // Takes exactly one photo with the camera, uncompressed, and returns it through
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .compress(false)// 是否压缩
                .selectionMedia(mediaList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        cancelPictureDialog();
    }

    /**
     * 相册
     */
    private void openPhotoAlbum() {
        // Same settings as openCamera, but picks one image from the gallery.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .compress(false)// 是否压缩
                .selectionMedia(mediaList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //上传一点开店文件信息
    public void uploadYPFileInfo(String filePath) {
        ViewLoading.showProgress(mActivity, "上传中......");
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        String base64Str = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.uploadYPFileInfo(base64Str, "store", new DataCallBack<YPImageBean>() {
            @Override
            public void onSuccessful(YPImageBean resultBean) {
                // Returns early once the fragment is destroyed, so the callback does not touch
                // unbound views or a gone activity.
                if (isDestroy()) return;
                ToastUtil.showShort("上传成功");
                // The returned URL is stored before recognition starts, so the uploaded picture is
                // saved even if recognition fails.
                listensePic = resultBean.getData().getLocalImageUrl();
                // Tells other listeners about the new image, with kind 3 and its URL.
                EventBus.getDefault().post(new ALiDiscernEvent(3, resultBean.getData().getLocalImageUrl()));
                GlideUtils.loadImage(mActivity, ivLicenseInfoScan, resultBean.getData().getLocalImageUrl());
                iv_pic_delete.setVisibility(View.VISIBLE);

                //请求接口获取营业执照信息
                requestAliLicenseInfo(resultBean.getData().getLocalImageUrl());
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    //营业执照请求
    public void requestAliLicenseInfo(String fileInfoImg) {
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliLicenseInfo(fileInfoImg, new DataCallBack<LicenseInfoBean>() {
            @Override
            public void onSuccessful(LicenseInfoBean resultBean) {
                // A missing data object or a false success flag leaves the form untouched and asks
                // the user to type the values in.
                if (resultBean.getData() != null && resultBean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                } else {
                    ToastUtil.showShort("识别失败，请输入");
                    return;
                }
                //信用代码	string	reg_num
                //注册资本	number	capital
                //名称	string	name
                //地址	string	address
                //营业期限	date	valid_period
                //成立日期	date	establish_date

                editLicenseNo.setText(resultBean.getData().getReg_num());
                if (!TextUtils.isEmpty(resultBean.getData().getReg_num()))
                    editLicenseNo.setSelection(resultBean.getData().getReg_num().length());

                resultBean.getData().getCapital();

                editLicenseName.setText(resultBean.getData().getName());
                if (!TextUtils.isEmpty(resultBean.getData().getName()))
                    editLicenseName.setSelection(resultBean.getData().getName().length());

                editLicenseAddress.setText(resultBean.getData().getAddress());
                if (!TextUtils.isEmpty(resultBean.getData().getAddress()))
                    editLicenseAddress.setSelection(resultBean.getData().getAddress().length());

                // Dates are parsed with parse1 and reformatted with format, so they match the text
                // the picker writes and that onViewClicked parses back. Only non-empty values
                // overwrite the current text.
                if (!TextUtils.isEmpty(resultBean.getData().getEstablish_date()))
                    tvStartTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(resultBean.getData().getEstablish_date())));

                if (!TextUtils.isEmpty(resultBean.getData().getValid_period()))
                    tvEndTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(resultBean.getData().getValid_period())));

            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }


    /**
     * 选择营业日期
     */
    public void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(2099, 11, 31);
        pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeType == 1) {
                    start_time = DateTimeUtil.format(date);
                    tvStartTime.setText(start_time);
                } else {
                    end_time = DateTimeUtil.format(date);
                    tvEndTime.setText(end_time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray)) //设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true) //是否显示为对话框样式
                .build();
        // The dialog and its window can be null, so each is checked before the layout is changed
        // to span the screen width at the bottom.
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
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }

    /**
     * 显示选择图片dialog
     */
    private void showPictureSelectorDialog() {
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        TextView mAlbumTextView = view.findViewById(R.id.tv_select_pictrue_album);
        TextView mCameraTextView = view.findViewById(R.id.tv_select_pictrue_camera);
        TextView mCancelTextView = view.findViewById(R.id.tv_select_pictrue_cancel);
        mAlbumTextView.setOnClickListener(v -> handlerPhotoAlbumClick());
        mCameraTextView.setOnClickListener(v -> handlerCameraClick());
        mCancelTextView.setOnClickListener(v -> cancelPictureDialog());
        selectPicDialog.setContentView(view);
        selectPicDialog.show();

    }


    /**
     * 相机点击
     */
    private void handlerCameraClick() {
        openType = 1;
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((allPermissionsGranted, grantedPermissions) -> {
                if (allPermissionsGranted) {
                    openCamera();
                    cancelPictureDialog();
                } else {
                    permissionsManager.showDialog();
                }
            });
        }

    }


    /**
     * 相册点击
     */
    private void handlerPhotoAlbumClick() {
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((allPermissionsGranted, grantedPermissions) -> {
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
     * 取消相机弹出框
     */
    private void cancelPictureDialog() {
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }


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

}
