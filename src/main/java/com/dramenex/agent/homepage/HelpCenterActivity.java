/*
 * Shows the help center title and opens HelpDetailsActivity when the first help entry is tapped.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.AppTitleBar;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_help_1)
    LinearLayout llHelp1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // until then titleBar is null.
        ButterKnife.bind(this);
        titleBar.setTitle("帮助中心");
    }

    /**
     * 生成WiFi二维码
     */
    @OnClick(R.id.ll_help_1)
    public void onViewClicked() {
        showActivity(HelpDetailsActivity.class);
    }
}
