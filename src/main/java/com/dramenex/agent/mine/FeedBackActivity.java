/*
 * Static page titled 意见反馈. Its only action is the tv_server view, which opens
 * CustomerServiceWechatActivity.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 意见反馈：说明反馈渠道（应用没有反馈接口，不收集无法提交的内容）
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("意见反馈");
        // showActivity comes from BaseActivity; no extras are passed to the service page.
        findViewById(R.id.tv_server).setOnClickListener(v -> showActivity(CustomerServiceWechatActivity.class));
    }
}
