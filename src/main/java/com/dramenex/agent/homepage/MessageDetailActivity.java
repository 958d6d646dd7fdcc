/*
 * Shows one message, whose number, new-flag, time, title and content all arrive as intent extras;
 * the three text extras are written directly into the bound views. When the `tvIsNew` extra is 1,
 * it asks the home-page model to save the message's new status, keyed by the `tvMessageNo` extra.
 * That request's outcome only reaches the log: success writes one line and failure is ignored.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.IndexMessageBean;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.AppTitleBar;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private IHomePageModel homePageModel;
    private String msg_no;
    private int msg_is_new;
    private String msg_time;
    private String msg_title;
    private String msg_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        msg_no = getIntent().getStringExtra("tvMessageNo");
        // A missing `tvIsNew` extra defaults to 0, which means no status request is sent.
        msg_is_new = getIntent().getIntExtra("tvIsNew", 0);
        msg_time = getIntent().getStringExtra("tvTime");
        msg_title = getIntent().getStringExtra("tvTitle");
        msg_content = getIntent().getStringExtra("tvContent");

        tvTime.setText(msg_time);
        tvTitle.setText(msg_title);
        tvContent.setText(msg_content);

        Log.e("JSON=====is_new", msg_is_new + "");
        Log.e("JSON=====msg_no", msg_no + "");
    }

    private void initData() {
        homePageModel = new HomePageModelImpl();

        // `initView` must run first, because it fills `msg_is_new` and `msg_no`; any value other
        // than 1 skips the request.
        if (msg_is_new == 1) {
            requestData();
        }

    }

    public void requestData() {
        // The `IndexMessageBean` returned is not read, so the displayed text never depends on this
        // call.
        homePageModel.requestSaveNewStatusMessage(msg_no, new DataCallBack<IndexMessageBean>() {
            @Override
            public void onSuccessful(IndexMessageBean data) {
                Log.e("messge======", "1");
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
            }
        });
    }
}
