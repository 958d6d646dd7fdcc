/*
 * Static page: it sets the activity_customer_service_wechat layout and titles its bar 客服微信. It has
 * no listeners or requests, so all of its content comes from the layout.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 客服微信：说明如何联系微信客服
 */
public class CustomerServiceWechatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_wechat);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("客服微信");
    }
}
