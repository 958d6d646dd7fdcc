/*
 * Builds an invitation card: it shows the stored user's name with a fixed suffix and chooses the
 * card background and QR-image margin from the `channel_type` extra. It then asks the home-page
 * model for the code text for that channel and draws it as a QR bitmap. The commit button saves
 * the whole card view to the system album. `onCreate` runs `initView` first, because `initData`
 * and `initEvent` read the `channel_type` and `userInfoBean` fields that it sets.
 */
package com.dramenex.agent.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.ExtensionCodeBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.DisplayUtil;
import com.dramenex.agent.utils.QRCodeUtil;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.SaveImgTools;

public class NewExtensionCodeActivity extends BaseActivity {
    @BindView(R.id.iv_extension_code)
    ImageView iv_extension_code;
    @BindView(R.id.ll_extension_code)
    RelativeLayout ll_extension_code;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_name)
    TextView tvName;

    private String channel_type;
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_extension_code);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    public void initView(){
        // Parses the user JSON kept by `SPManager`; the same name is used in the card text and
        // passed when the card is saved.
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(), UserInfoBean.class);

        channel_type = getIntent().getStringExtra("channel_type");

        tvName.setText(userInfoBean.getData().getName()+" 邀请您");

        // Only "1", "2", "3" and "5" change the layout: "1" adds a 15 dp top margin to the QR
        // image, and the other three add a 7 dp bottom margin; any other value or a missing extra
        // keeps the layout defaults.
        if ("1".equals(channel_type)) {
            ll_extension_code.setBackgroundResource(R.mipmap.ic_my_code1);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_extension_code.getLayoutParams();
            // `dip2px` turns the dp value into pixels for the screen density.
            params.topMargin = DisplayUtil.dip2px(  15);
            iv_extension_code.setLayoutParams(params);
        }
        if ("5".equals(channel_type)) {
            ll_extension_code.setBackgroundResource(R.mipmap.ic_my_code5);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_extension_code.getLayoutParams();
            params.bottomMargin = DisplayUtil.dip2px(  7);
            iv_extension_code.setLayoutParams(params);
        }
        if ("3".equals(channel_type)) {
            ll_extension_code.setBackgroundResource(R.mipmap.ic_my_code3);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_extension_code.getLayoutParams();
            params.bottomMargin = DisplayUtil.dip2px(  7);
            iv_extension_code.setLayoutParams(params);

        }
        if ("2".equals(channel_type)) {
            ll_extension_code.setBackgroundResource(R.mipmap.ic_my_code2);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_extension_code.getLayoutParams();
            params.bottomMargin = DisplayUtil.dip2px(  7);
            iv_extension_code.setLayoutParams(params);
        }


    }

    public void initData() {
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        // The raw `channel_type` extra is sent as-is, including null when the extra is absent.
        homePageModel.agentCodeNew(channel_type, new DataCallBack<ExtensionCodeBean>() {
            @Override
            public void onSuccessful(ExtensionCodeBean data) {
                // The text in the response's data field is encoded into a 480 by 480 pixel QR
                // bitmap.
                Bitmap qrCode = QRCodeUtil.createQRCodeBitmap(data.getData(), 480, 480);
                iv_extension_code.setImageBitmap(qrCode);
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                // With no code loaded the card has no QR image, so saving is disabled.
                tv_commit.setEnabled(false);
            }
        });
    }

    public void initEvent() {
        tv_commit.setOnClickListener(v -> {
            // Saves `ll_extension_code`, the container holding the background, the name and the QR
            // image, passing the user's name along with it.
            SaveImgTools.SaveViewToSysAlbum(NewExtensionCodeActivity.this, ll_extension_code,userInfoBean.getData().getName());
        });
    }

}
