/*
 * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent each time tv_setting is tapped and starts
 * it; the page itself keeps no state.
 */
package com.dramenex.agent.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 后台启动管理：指导用户允许应用自启动和后台运行，以便收款语音播报；按钮打开本应用的系统设置页
 */
public class LaunchManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_manage);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("后台启动管理");
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: URI carrying this app's own name makes Settings open this app's page
            // rather than a list. getPackageName supplies that name at run time.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
    }
}
