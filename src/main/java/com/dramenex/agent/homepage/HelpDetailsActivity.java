/*
 * Builds a Wi-Fi QR code from an entered network name and password. onViewClicked reads both
 * fields and stops with a toast if either is empty. Otherwise it escapes each value through
 * escapeWifi, builds the WIFI: payload and shows the 480x480 bitmap in ivErweima. The image view
 * is made visible only after a successful build.
 */
package com.dramenex.agent.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.utils.QRCodeUtil;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 帮助中心：根据WiFi账号和密码生成WiFi二维码
 */
public class HelpDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_wifi_account)
    EditText tvWifiAccount;
    @BindView(R.id.tv_wifi_pwd)
    EditText tvWifiPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String wifiAccount = tvWifiAccount.getText().toString();
        String wifiPwd = tvWifiPwd.getText().toString();
        // Both checks only catch empty text, so values made of spaces pass through and get encoded
        // as they are.
        if (TextUtils.isEmpty(wifiAccount)) {
            ToastUtil.showShort("请输入WiFi账号");
            return;
        }
        // A password is required, so a network without one cannot be encoded here.
        if (TextUtils.isEmpty(wifiPwd)) {
            ToastUtil.showShort("请输入WiFi密码");
            return;
        }
        // Wi-Fi QR payload with the type fixed to WPA, and special characters in the values
        // escaped. For example, account "home" and password "abc123" give
        // "WIFI:T:WPA;S:home;P:abc123;".
        String wifiCode = "WIFI:T:WPA;S:" + escapeWifi(wifiAccount) + ";P:" + escapeWifi(wifiPwd) + ";";
        Bitmap wifiBitmap = QRCodeUtil.createQRCodeBitmap(wifiCode, 480, 480);
        ivErweima.setImageBitmap(wifiBitmap);
        // Made visible only here, once a bitmap has been assigned.
        ivErweima.setVisibility(View.VISIBLE);
    }

    /**
     * Puts a backslash before each backslash, semicolon, comma, colon or double quote, so these
     * are not read as payload separators. For example, "a;b" becomes "a\;b", and empty input gives
     * an empty string.
     */
    private static String escapeWifi(String value) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
