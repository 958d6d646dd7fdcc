/*
 * Shows either a given picture or a text sample of how to take a photo. A non-empty "img" extra
 * wins: it is loaded through GlideUtils and the sample text is hidden. Otherwise the image view is
 * hidden and the "type" extra picks the sample text.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.utils.GlideUtils;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 图片预览：有 "img" 时显示该图片（本地路径或网址）；没有时按 "type" 显示对应照片的拍摄示例
 */
public class PreviewPicturesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_pictures);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        ImageView ivPicture = findViewById(R.id.iv_picture);
        TextView tvSample = findViewById(R.id.tv_sample);
        // Both extras are read as strings; a missing extra yields null, which TextUtils.isEmpty
        // treats as empty.
        String type = getIntent().getStringExtra("type");
        String img = getIntent().getStringExtra("img");
        // A filled slot passes its picture, whatever the type ("0" in the forms, "2" in the face screens).
        if (!TextUtils.isEmpty(img)) {
            titleBar.setTitle("图片预览");
            tvSample.setVisibility(View.GONE);
            GlideUtils.loadImage(mActivity, ivPicture, img);
            return;
        }
        titleBar.setTitle("示例");
        ivPicture.setVisibility(View.GONE);
        tvSample.setText(sampleText(type));
    }

    /**
     * The sample numbers the upload steps pass: 1-10 follow their photo slots 1-10, "12" is the
     * settlement authorisation (11th sample button) and "13" the YP in-store licence photo.
     */
    private String sampleText(String type) {
        // A missing type and any unlisted value, "11" included, both fall back to the same
        // no-picture text.
        if (type == null) {
            return "暂无图片";
        }
        // A switch on a String compares with equals and throws NullPointerException on null, so
        // the null check above must come first.
        switch (type) {
            case "1":
                return "门头照：拍摄完整门头及招牌，招牌文字清晰可见。";
            case "2":
                return "店内照：拍摄店内经营场景，能看到经营的商品或服务。";
            case "3":
                return "收银台照：拍摄收银台全景，收款码或收银设备清晰可见。";
            case "4":
                return "银行卡正面：卡号清晰、四角完整、无反光遮挡。";
            case "5":
                return "身份证人像面：证件原件，四角完整，文字清晰无反光。";
            case "6":
                return "身份证国徽面：证件原件，有效期限清晰可见。";
            case "7":
                return "手持身份证照：本人手持身份证人像面，人脸与证件信息清晰。";
            case "8":
                return "营业执照：执照原件，名称、注册号、地址清晰完整。";
            case "9":
                return "银行卡反面：卡片反面完整清晰。";
            case "10":
                return "开户许可证：许可证原件，账号与开户银行清晰可见。";
            case "12":
                return "非法人结算授权书：按模板填写，法人签字并按手印后拍摄。";
            case "13":
                return "手持营业执照店内照：法人在店内手持营业执照拍摄，人脸与执照清晰。";
            default:
                return "暂无图片";
        }
    }
}
