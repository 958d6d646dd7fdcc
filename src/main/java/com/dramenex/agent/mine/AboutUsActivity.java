/*
 * Titles the bar 关于我们 and fills tv_version with "V" followed by the text that
 * VersionUtil.packageName returns for this context.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.utils.VersionUtil;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call; otherwise both lookups return null.
        setContentView(R.layout.activity_about_us);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("V" + VersionUtil.packageName(this));
    }
}
