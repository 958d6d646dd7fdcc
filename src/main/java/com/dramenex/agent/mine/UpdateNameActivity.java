/*
 * Edits the agent's display name. onCreate prefills the input from the "name" extra and loads the
 * stored user info. On commit, an empty input is rejected with a toast. Otherwise the name is sent
 * to the server; on success the stored user-info JSON is rewritten with the new name, an
 * UpDateNameEvent is posted, and the screen closes.
 */
package com.dramenex.agent.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.UpDateNameEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.EventBus;

public class UpdateNameActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String name;
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);

        name = getIntent().getStringExtra("name");
        // Parsed once at creation. The success callback changes this object and writes it back, so
        // it has to hold the full stored record.
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(),UserInfoBean.class);

        if(!TextUtils.isEmpty(name)){
            editName.setText(name);
            // Puts the cursor after the prefilled text; for "Li" the selection index is 2.
            editName.setSelection(name.length());
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // This local variable shadows the field. The field keeps the name passed in, while the
        // request and the saved record use the edited text.
        String name = editName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtil.showShort("请输入名称");
            return;
        }
        ViewLoading.showProgress(mActivity);
        HomePageModelImpl homePageModel = new HomePageModelImpl();
        homePageModel.requestAgentUpdateName(name, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                ToastUtil.showShort("修改成功");
                // Updating the stored copy is what lets SettingActivity show the new name when it
                // resumes and reparses the JSON.
                userInfoBean.getData().setName(name);
                SPManager.getInstance().saveUserInfoJson(new Gson().toJson(userInfoBean));
                // Notifies any EventBus subscribers that the name changed; the event itself
                // carries no data.
                EventBus.getDefault().post(new UpDateNameEvent());
                finish();
            }
            @Override
            public void onFailed(String errorCode,String errorMsg) {

            }
        });
    }
}
