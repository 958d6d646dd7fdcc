/*
 * Changes a store's rate. The store number, current rate and channel type come in as extras.
 * Channel 3 hides the picture row and submits the rate through alterProductRate. Every other
 * channel must first upload a rate-change picture, whose returned URL goes with the rate to
 * requestSetStoreHuaBeiRate. Picking a picture opens the gallery for one image, and the result
 * flows through onActivityResult and uploadPic into ratePic.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.ImageBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.utils.Base64BitmapUtil;
import com.dramenex.agent.utils.GlideEngine;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import java.util.List;

/**
 * 修改门店费率（MerchantDetailsListAdapter 传入 store_no、rate、channel_type）。
 * 宝畅版（channel_type 3）走易宝接口，不需照片；其他通道需上传费率变更照片。
 */
public class StoreSpeedRateActivity extends BaseActivity {

    private TextView tvRate;
    private EditText editRate;
    private ImageView ivPic;

    private IHomePageModel homePageModel;
    private String storeNo;
    private int channelType;
    /**
     * URL of the uploaded rate-change picture.
     */
    private String ratePic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_speed_rate);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("修改费率");
        tvRate = findViewById(R.id.tv_rate);
        editRate = findViewById(R.id.edit_rate);
        ivPic = findViewById(R.id.iv_pic);
        storeNo = getIntent().getStringExtra("store_no");
        // A missing channel_type reads as 0, which takes the picture-required path.
        channelType = getIntent().getIntExtra("channel_type", 0);
        // The store list is fetched afresh on each open, so its rate shows a change made here.
        tvRate.setText(getIntent().getStringExtra("rate"));
        if (channelType == 3) {
            findViewById(R.id.ll_pic).setVisibility(View.GONE);
        }
        // A minimum and maximum of 1 make the selector return exactly one image, compressed.
        ivPic.setOnClickListener(v -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST));
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
        homePageModel = new HomePageModelImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // An empty selection does nothing; otherwise the first item's compressed path is
            // uploaded, matching compress(true) in the selector setup.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadPic(selectList.get(0).getCompressPath());
            }
        }
    }

    private void uploadPic(String path) {
        ViewLoading.showProgress(mActivity, "上传中......");
        // The file is decoded to a Bitmap and sent as Base64 under the "store" file kind, the same
        // upload call the signature screen makes.
        String base64 = Base64BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(path));
        homePageModel.requestUploadFile("store", base64, new DataCallBack<ImageBean>() {
            @Override
            public void onSuccessful(ImageBean bean) {
                if (isDestroy()) {
                    return;
                }
                // The preview is shown only after the upload succeeds, so the picture on screen is
                // the one whose URL ratePic holds; a later upload replaces both.
                ratePic = bean.getData();
                GlideUtils.loadImage(mActivity, ivPic, path);
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
    }

    private void commit() {
        String rate = editRate.getText().toString().trim();
        if (TextUtils.isEmpty(rate)) {
            ToastUtil.showShort("请输入费率");
            return;
        }
        // One callback serves both submit paths: it shows the server's message and closes, unless
        // the activity is already destroyed.
        DataCallBack<BaseResponseBean> callBack = new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.showShort(bean.getMsg());
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        // The channel is checked before ratePic, so channel 3 submits without any picture.
        if (channelType == 3) {
            ViewLoading.showProgress(mActivity, "提交中......");
            homePageModel.alterProductRate(storeNo, rate, callBack);
            return;
        }
        // ratePic stays empty until an upload succeeds, so a picture that was picked but failed to
        // upload still blocks this path.
        if (TextUtils.isEmpty(ratePic)) {
            ToastUtil.showShort("请上传费率变更照片");
            return;
        }
        ViewLoading.showProgress(mActivity, "提交中......");
        homePageModel.requestSetStoreHuaBeiRate(storeNo, rate, ratePic, callBack);
    }
}
