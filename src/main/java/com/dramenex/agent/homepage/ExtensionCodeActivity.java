/*
 * Shows the signed-in agent's extension QR code, its channel label and default fee-rate note, and
 * lets the user save the code panel as an image. onCreate binds the views, then initView parses
 * the stored user-info JSON into userInfoBean and shows the inviter line. initData requests the
 * agent code, draws it as a QR bitmap and passes the same code to getAgentType, which picks the
 * label and rate text. The save click handler reads userInfoBean, so it depends on initView having
 * run first.
 */
package com.dramenex.agent.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.ChannelTypeBean;
import com.dramenex.agent.bean.ExtensionCodeBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.QRCodeUtil;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.SaveImgTools;

/**
 * 扫码拓展--二维码界面
 */
public class ExtensionCodeActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_extension_code)
    ImageView iv_extension_code;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_extension_code)
    LinearLayout ll_extension_code;
    @BindView(R.id.tv_channel_type)
    TextView tv_channel_type;
    @BindView(R.id.tv_fl)
    TextView tv_fl;


    /**
     * Parsed in initView and read again when saving, where its name is passed to the save helper.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension_code);
        // Binding has to come before initView and initData, because both write to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    public void initView() {
        String userInfoJson = SPManager.getInstance().getUserInfoJson();
        // Gson returns null for a null or empty JSON string, so this screen requires user info to
        // have been stored before it opens.
        userInfoBean = new Gson().fromJson(userInfoJson, UserInfoBean.class);
        userInfoBean.getData().getId();
        tvName.setText(userInfoBean.getData().getName() + " 邀请您");


    }

    public void initData() {
        new HomePageModelImpl().agentCode(new DataCallBack<ExtensionCodeBean>() {
            @Override
            public void onSuccessful(ExtensionCodeBean response) {
                // The agent code string itself is the QR payload, drawn at 480 by 480 pixels.
                Bitmap erweima = QRCodeUtil.createQRCodeBitmap(response.getData(), 480, 480);
                iv_extension_code.setImageBitmap(erweima);
                // The channel lookup is chained inside this callback because it needs the code
                // that this request returns.
                getAgentType(response.getData());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    public void initEvent() {
        // Writes the whole ll_extension_code container to the system album, not just the QR
        // bitmap.
        tv_commit.setOnClickListener(view -> SaveImgTools.SaveViewToSysAlbum(ExtensionCodeActivity.this, ll_extension_code,userInfoBean.getData().getName()));
    }

    /**
     * 根据拓展码获取渠道类型并显示对应费率
     */
    public void getAgentType(String agent_code) {
        new HomePageModelImpl().requestGetAgentType(agent_code, new DataCallBack<ChannelTypeBean>() {
            @Override
            public void onSuccessful(ChannelTypeBean data) {
                // Only channel type 2 gets the 0.5% note. Every other value, for example 1, falls
                // to the else branch and gets the 0.36% note.
                if (data.getData().getChannel_type() == 2) {
                    tv_fl.setText("注意：拓展码用于拓展商户，商户可识别拓展码进行自注册 默认费率为0.5%");
                    tv_channel_type.setBackground(getDrawable(R.drawable.shape_rectangle_conner_lanr5));
                    tv_channel_type.setText("智能版");
                } else {
                    tv_fl.setText("注意：拓展码用于拓展商户，商户可识别拓展码进行自注册 默认费率为0.36%");
                    tv_channel_type.setText("盛速版");
                    tv_channel_type.setBackground(getDrawable(R.drawable.shape_rectangle_conner_lanr5));
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }


}
