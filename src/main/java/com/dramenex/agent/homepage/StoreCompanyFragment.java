/*
 * Implements the license step of a store-creation form, which fills in a business license number,
 * name, address, validity dates, registered capital and license photo. Values arrive three ways: a
 * sticky StoreDataEvent prefills the fields, a picked or captured photo is uploaded and then run
 * through license recognition that fills the fields, and the user can type them directly. The
 * merchant type, taken first from the "type" argument and later from the basic-data JSON in
 * SPManager, decides whether the company block and the registered-capital row are shown. Field
 * values are saved as StoreDataCompany JSON to SPManager when the page becomes invisible or when a
 * StoreIntoEvent of 12 or 22 arrives. Shared fields such as listensePic, timeType, selectedDate,
 * openType and permissions carry state between the click handlers and their callbacks.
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
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.bean.LicenseInfoBean;
import com.dramenex.agent.bean.StoreDataBasic;
import com.dramenex.agent.bean.StoreDataCompany;
import com.dramenex.agent.bean.StoreDeatilsBean;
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

//门店创建——公司
public class StoreCompanyFragment extends BaseFragment {
    @BindView(R.id.edit_license_no)
    EditText editLicenseNo;
    @BindView(R.id.edit_license_name)
    EditText editLicenseName;
    @BindView(R.id.edit_license_address)
    EditText editLicenseAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_reg_capital)
    LinearLayout llRegCapital;
    @BindView(R.id.edit_reg_capital)
    EditText editRegCapital;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_pic_delete)
    ImageView iv_pic_delete;
    @BindView(R.id.iv_license_info_scan)
    ImageView ivLicenseInfoScan;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.view_end_time)
    View viewEndTime;
    @BindView(R.id.tv_license_title)
    TextView tvLicenseTitle;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    /**
     * A single Gson instance both writes the company cache and reads the basic-data cache.
     */
    private Gson mGson = new Gson();
    private TimePickerView pvTime;
    /**
     * 1：开始时间 2：结束时间
     */
    private int timeType = 1;
    /**
     * These hold the last picked dates as formatted strings; the text views, not these fields, are
     * what saveTempData stores.
     */
    private String start_time, end_time;
    /**
     * This is the date the picker opens on; each date row reseeds it from its own text before
     * selectTime runs.
     */
    private Calendar selectedDate;

    /**
     * This is prefill data from the sticky StoreDataEvent; it stays null when there are no
     * arguments or no such event, and then initData leaves the fields empty.
     */
    private StoreDeatilsBean.DataBean storeBean;
    /**
     * Both flags must be true before tryLoadData touches views, because setUserVisibleHint can be
     * called before onCreateView has bound them.
     */
    private boolean isViewCreated, isVisibleToUser;
    // 标题类型
    public static final String TITLE_TYPE = "type";
    public static final String MERCHANT_ID = "merchant_id";
    public static final String QUICK_INCOME = "quick_income";
    /**
     * "1" hides the company block, "2" shows it, and "3" shows it together with the
     * registered-capital row; tryLoadData can overwrite this value.
     */
    private String type;
    private int quick_income;
    private String merchant_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_company, container, false);
        // Binding must come before initView and initData, because both of them dereference the
        // bound views.
        ButterKnife.bind(this, view);
        registerEventBus();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TITLE_TYPE);
            // getStickyEvent only reads the last posted sticky event and does not remove it, so
            // every instance created later is prefilled from the same data.
            StoreDataEvent storeDataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
            if (storeDataEvent != null)
                storeBean = storeDataEvent.getDataBean();

            merchant_id = bundle.getString(MERCHANT_ID);
            quick_income = bundle.getInt(QUICK_INCOME);
        }
        initView();
        initData();
        return view;
    }

    /**
     * If type is none of "1", "2" or "3", only the capital row is hidden and the company block
     * keeps its layout visibility.
     */
    private void initView() {
        // The manager is created here because both permission handlers and
        // handlerPermissionForActivityResult call it without a null check.
        permissionsManager = new PermissionsManager(mActivity);
        llRegCapital.setVisibility(View.GONE);
        if ("1".equals(type)) {
            llCompany.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            llCompany.setVisibility(View.VISIBLE);
            tvLicenseTitle.setText("请上传执照类型为个体户的执照");
        } else if ("3".equals(type)) {
            llCompany.setVisibility(View.VISIBLE);
            llRegCapital.setVisibility(View.VISIBLE);
            tvLicenseTitle.setText("请上传执照类型为公司的执照");
        }

        // Starts as the current time, so the picker opens on today when the date text is empty.
        selectedDate = Calendar.getInstance();
        // Turning the switch on hides the end-date row and writes "2999-12-31" as the end date;
        // turning it off only shows the row again and keeps whatever text is there.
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

        // Listens to every change to the name, including the setText calls in initData and in the
        // recognition callback, not only typing.
        editLicenseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change posts the whole trimmed name under code 456789, not just the changed
                // characters.
                EventBus.getDefault().post(new ALiDiscernEvent(456789, editLicenseName.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the fields from storeBean and moves each cursor to the end of its text; the cursor is
     * only moved when the text is non-empty, so setSelection is never given the length of a null
     * string.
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
            // Concatenating with "" turns the capital value into text whatever its type.
            editRegCapital.setText("" + storeBean.getReg_capital());
            if (!TextUtils.isEmpty(String.valueOf(storeBean.getReg_capital())))
                editRegCapital.setSelection(String.valueOf(storeBean.getReg_capital()).length());


            // An empty end date is treated as the long-term case, so the switch is turned on and
            // the end row hidden.
            if (TextUtils.isEmpty(storeBean.getLicense_end())) {
                llEndTime.setVisibility(View.GONE);
                viewEndTime.setVisibility(View.GONE);
                switchview.setOpened(true);
                tvEndTime.setText("2999-12-31");
            }
            tvStartTime.setText(storeBean.getLicense_start());
            tvEndTime.setText(storeBean.getLicense_end());

            // Keeping the stored URL makes a tap on the image open the preview instead of the
            // picture chooser.
            listensePic = storeBean.getLicense_pic();
            GlideUtils.loadImage(mActivity, ivLicenseInfoScan, storeBean.getLicense_pic());
            iv_pic_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before tryLoadData runs, so the visible and hidden branches read the
        // new value.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Visibility may have been set before the view existed, so load is retried once the views
        // are ready.
        isViewCreated = true;
        tryLoadData();
    }

    /**
     * Runs on the main thread, so saveTempData can read view text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreIntoEvent(StoreIntoEvent event) {
        if (event.getIntoType() == 12) {
            // The save comes before the post, so a subscriber that reacts to 13 already finds the
            // company JSON in SPManager; 22 and 23 work the same way.
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(13));

        }
        if (event.getIntoType() == 22) {
            saveTempData();
            EventBus.getDefault().post(new StoreIntoEvent(23));
        }
    }

    private String listensePic = "";

    /**
     * 缓存数据
     */
    private void saveTempData() {
        Log.d("---", "2222222222222222");
        // Saves what the views show, not the start_time or end_time fields, so dates typed in by
        // recognition or prefill are kept too.
        StoreDataCompany dataCompany = new StoreDataCompany();
        dataCompany.setLicense_no(editLicenseNo.getText().toString());
        dataCompany.setLicense_full_name(editLicenseName.getText().toString());
        dataCompany.setLicense_address(editLicenseAddress.getText().toString());
        dataCompany.setLicense_start(tvStartTime.getText().toString());
        dataCompany.setLicense_end(tvEndTime.getText().toString());
        // The switch state is stored separately from the end-date text, so a reader can tell the
        // long-term case apart from a real date.
        dataCompany.setLongTime(switchview.isOpened());
        dataCompany.setReg_capital(editRegCapital.getText().toString());
        dataCompany.setListensePic(listensePic);
        // Each save overwrites the earlier cached JSON in full.
        SPManager.getInstance().saveStoreCompany(mGson.toJson(dataCompany));
    }

    /**
     * When the view exists and is hidden it caches the fields; when it exists and is visible it
     * re-reads the merchant type from the basic-data cache.
     */
    public void tryLoadData() {
        if (isViewCreated && !isVisibleToUser) {
            saveTempData();
        }
        if (isViewCreated && isVisibleToUser) {
            // With nothing cached there is no merchant type to apply, so the layout from initView
            // stays.
            if (TextUtils.isEmpty(SPManager.getInstance().getStoreBasic()))
                return;

            StoreDataBasic dataBasic = mGson.fromJson(SPManager.getInstance().getStoreBasic(), StoreDataBasic.class);
            if (dataBasic != null) {
                // The capital row is hidden first, so only the "3" branch ends with it visible.
                // For example, merchant type "1" sets type to "2", shows the company block and
                // leaves the capital row hidden.
                llRegCapital.setVisibility(View.GONE);
                if ("0".equals(dataBasic.getMerchant_type())) {
                    type = "1";
                    llCompany.setVisibility(View.GONE);
                } else if ("1".equals(dataBasic.getMerchant_type())) {
                    type = "2";
                    llCompany.setVisibility(View.VISIBLE);
                } else if ("3".equals(dataBasic.getMerchant_type())) {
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


    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_commit, R.id.iv_pic_delete, R.id.iv_license_info_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license_info_scan:

                // A non-empty listensePic means a photo is already uploaded, so the tap previews
                // it; otherwise it opens the chooser.
                if (!TextUtils.isEmpty(listensePic)) {
                    Intent intent = new Intent(mActivity, PreviewPicturesActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("img", listensePic);
                    startActivity(intent);
                } else {
                    showPictureSelectorDialog();
                }
                break;
            case R.id.iv_pic_delete:

                // Clearing the URL means the next tap on the image opens the chooser again, and a
                // later saveTempData stores an empty picture.
                listensePic = "";
                iv_pic_delete.setVisibility(View.GONE);
                ivLicenseInfoScan.setImageResource(R.mipmap.iv_camera_gongsi);
                break;
            case R.id.ll_start_time:
                if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    // Seeds the picker with the shown date so it opens there rather than on the
                    // previous selection; empty text leaves selectedDate as it was.
                    selectedDate.setTime(DateTimeUtil.parse(tvStartTime.getText().toString()));
                }
                // timeType tells the shared picker callback which text view gets the chosen date.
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
                EventBus.getDefault().post(new StoreNextEvent(2));
                break;
        }
    }


    /*上传图片选择相册照片*/
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Kept as a field so cancelPictureDialog can close it from the permission callbacks and the
     * open methods.
     */
    private BottomSheetDialog selectPicDialog;
    /**
     * 0 stands for the album and 1 for the camera; handlerPermissionForActivityResult uses it to
     * relaunch the right chooser.
     */
    private int openType;
    /**
     * Handles both the image upload and the license recognition request.
     */
    private IHomePageModel homePageModel = new HomePageModelImpl();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return without upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is what forResult gets in openCamera and openPhotoAlbum.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Both choosers allow at most one image, so only the first entry is used.
                    if (selectList.size() > 0) {
                        String compressPath = selectList.get(0).getCompressPath();
                        String path = selectList.get(0).getPath();
                        String androidQToPath = selectList.get(0).getAndroidQToPath();
                        String cutPath = selectList.get(0).getCutPath();
                        String originalPath = selectList.get(0).getOriginalPath();
                        String realPath = selectList.get(0).getRealPath();
                        Log.e("图片地址 compressPath", compressPath + "");
                        Log.e("图片地址 path", path + "");
                        Log.e("图片地址 androidQToPath", androidQToPath + "");
                        Log.e("图片地址 cutPath", cutPath + "");
                        Log.e("图片地址 originalPath", originalPath + "");
                        Log.e("图片地址 realPath", realPath + "");

                        // Only realPath is uploaded; the other paths are just logged.
                        requestUploadFile(realPath);
                    }
                    break;

            }
        }
    }

    /**
     * Opens the camera for one image, uncompressed, with the result delivered to onActivityResult
     * under CHOOSE_REQUEST.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .compress(false)// 是否压缩 true or false
                .selectionMedia(mediaList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // Closes the chooser sheet after launching; the permission paths also call
        // cancelPictureDialog, which only cancels the dialog again.
        cancelPictureDialog();
    }

    /**
     * Opens the gallery for one image with the same settings as openCamera, so both return through
     * the same result case.
     */
    private void openPhotoAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .compress(false)// 是否压缩 true or false
                .selectionMedia(mediaList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Decodes the file, encodes it as Base64 and uploads it under "store"; on success it stores
     * the returned URL, shows the image and then requests recognition for it.
     */
    public void requestUploadFile(String imagePath) {
        ViewLoading.showProgress(mActivity, "上传中......");
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        String bitmapBase64 = Base64BitmapUtil.bitmapToBase64(bitmap);
        homePageModel.requestUploadFile("store", bitmapBase64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean imageBean) {
                // Once the fragment is destroyed the views must not be touched, so a late reply is
                // dropped.
                if (isDestroy()) return;
                ToastUtil.showShort("上传成功");
                listensePic = imageBean.getData();
                // Other listeners get the uploaded URL under code 3 before recognition starts.
                EventBus.getDefault().post(new ALiDiscernEvent(3, imageBean.getData()));
                GlideUtils.loadImage(mActivity, ivLicenseInfoScan, imageBean.getData());
                iv_pic_delete.setVisibility(View.VISIBLE);

                // Recognition runs only after a successful upload, because it needs the returned
                // URL rather than the local file.
                requestAliLicenseInfo(imageBean.getData());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });

    }

    //根据上传的执照照片 识别营业执照信息
    public void requestAliLicenseInfo(String url) {
        // Shows a progress view, asks the model to read the license at the uploaded URL and fills
        // the fields only when the response reports success.
        ViewLoading.showProgress(mActivity, "识别中......");
        homePageModel.requestAliLicenseInfo(url, new DataCallBack<LicenseInfoBean>() {
            @Override
            public void onSuccessful(LicenseInfoBean licenseInfoBean) {
                // Both a non-null data object and its success flag are needed; otherwise the user
                // is asked to type the values.
                if (licenseInfoBean.getData() != null && licenseInfoBean.getData().isSuccess()) {
                    ToastUtil.showShort("识别成功");
                    //营业执照识别成功 执照编号
                    editLicenseNo.setText(licenseInfoBean.getData().getReg_num());
                    // As in initData, the cursor is only moved when the recognized value is
                    // non-empty.
                    if (!TextUtils.isEmpty(licenseInfoBean.getData().getReg_num()))
                        editLicenseNo.setSelection(licenseInfoBean.getData().getReg_num().length());
                    // 注册资本不回填
                    licenseInfoBean.getData().getCapital();
                    editLicenseName.setText(licenseInfoBean.getData().getName());
                    if (!TextUtils.isEmpty(licenseInfoBean.getData().getName()))
                        editLicenseName.setSelection(licenseInfoBean.getData().getName().length());

                    editLicenseAddress.setText(licenseInfoBean.getData().getAddress());
                    if (!TextUtils.isEmpty(licenseInfoBean.getData().getAddress()))
                        editLicenseAddress.setSelection(licenseInfoBean.getData().getAddress().length());


                    //开始日期
                    if (!TextUtils.isEmpty(licenseInfoBean.getData().getEstablish_date()))
                        tvStartTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(licenseInfoBean.getData().getEstablish_date())));
                    //结束日期
                    if (!TextUtils.isEmpty(licenseInfoBean.getData().getValid_period()))
                        tvEndTime.setText(DateTimeUtil.format(DateTimeUtil.parse1(licenseInfoBean.getData().getValid_period())));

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
     * 日期选择
     */
    public void selectTime() {
        // A new picker is built on every call, so it always uses the current selectedDate and
        // timeType.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1900-01-01 to 2099-12-31.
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
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.text_color_2))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.text_color_2))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.line_color_gray))
                .setTextColorCenter(getResources().getColor(R.color.text_color_2))
                .setContentTextSize(15)
                .setLineSpacingMultiplier((float) 2.0)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();
        // In dialog mode the picker is moved to the bottom at full width with no side margins or
        // decor padding.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Sets the picker's slide animation on the dialog window.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }
        pvTime.show();
    }

    /**
     * 选择图片对话框
     */
    private void showPictureSelectorDialog() {
        // Each call creates a new sheet and replaces the field, so cancelPictureDialog closes the
        // one most recently shown.
        selectPicDialog = new BottomSheetDialog(mActivity, R.style.Dialog);
        selectPicDialog.getWindow().getAttributes().windowAnimations = R.style.commomDialog;

        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_bottom_select_pictrue, null);
        //打开相册
        TextView tvPhotoAlbum = view.findViewById(R.id.tv_select_pictrue_album);
        //拍照
        TextView tvCamera = view.findViewById(R.id.tv_select_pictrue_camera);
        //取消选择图片
        TextView tvCancel = view.findViewById(R.id.tv_select_pictrue_cancel);

        tvPhotoAlbum.setOnClickListener(v -> handlerPhotoAlbumClick());

        tvCamera.setOnClickListener(v -> handlerCameraClick());

        tvCancel.setOnClickListener(v -> cancelPictureDialog());

        selectPicDialog.setContentView(view);
        selectPicDialog.show();
    }

    private String[] permissions;
    private PermissionsManager permissionsManager;

    /**
     * Sets openType and the permission set first, so handlerPermissionForActivityResult can retry
     * the camera with the same permissions later.
     */
    private void handlerCameraClick() {
        openType = 1;
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };
        // If the permissions are already granted, the camera opens at once; otherwise each
        // permission is requested and the listener opens it only when all are granted, or calls
        // permissionsManager.showDialog when any is denied.
        if (PermissionsManager.checkPermissions(permissions)) {
            openCamera();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((agreeAllPermission, noAgreePermission) -> {
                if (agreeAllPermission) {
                    openCamera();
                    cancelPictureDialog();
                } else permissionsManager.showDialog();
            });
        }
    }

    /**
     * Follows the same flow as handlerCameraClick with the storage permissions, but closes the
     * sheet before checking them.
     */
    private void handlerPhotoAlbumClick() {
        //打开相册需要权限
        openType = 0;
        cancelPictureDialog();
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        if (PermissionsManager.checkPermissions(permissions)) {
            openPhotoAlbum();
            cancelPictureDialog();
        } else {
            permissionsManager.requestPermissionsEach(permissions);
            permissionsManager.setResultListener((agreeAllPermission, noAgreePermission) -> {
                if (agreeAllPermission) {
                    openPhotoAlbum();
                    cancelPictureDialog();
                } else permissionsManager.showDialog();
            });
        }
    }

    /**
     * 取消对话框
     */
    private void cancelPictureDialog() {
        // The sheet only exists after showPictureSelectorDialog has run once, so the null check
        // covers calls made before that.
        if (selectPicDialog != null) {
            selectPicDialog.cancel();
        }
    }

    /**
     * Relaunches the chooser recorded in openType once the last requested permission set is
     * granted; nothing happens if any permission is still denied.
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
}
