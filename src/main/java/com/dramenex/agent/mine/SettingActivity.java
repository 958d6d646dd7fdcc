/*
 * Settings screen with three actions: change password, deregister the account, and change the
 * display name. onResume reparses the stored user-info JSON each time the screen comes to the
 * front, so a name saved in UpdateNameActivity shows up on return. Deregistration goes through a
 * confirmation dialog, then a server request; on success it clears stored data, opens
 * LoginActivity and finishes this screen. The name action passes the current name to
 * UpdateNameActivity under the "name" extra.
 */
package com.dramenex.agent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dramenex.agent.login.ForgetPwdActivity;
import com.dramenex.agent.login.LoginActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.CommonNoTitleDialog;
import com.dramenex.agent.widget.ViewLoading;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    AppTitleBar titleBar;
    @BindView(R.id.ll_updata_pwd)
    LinearLayout llUpdataPwd;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_updata_name)
    LinearLayout llUpdataName;

    /**
     * Kept as a field so the button lambdas can dismiss the same dialog; a fresh builder is made
     * on every tap of the row.
     */
    private CommonNoTitleDialog.Builder dialogBuild;//账户注销
    /**
     * Set in onResume. It is null when Gson gets a null or empty stored string, and the name row
     * then does nothing.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reparsed on every resume rather than once, so edits made on other screens are picked up.
        userInfoBean = new Gson().fromJson(SPManager.getInstance().getUserInfoJson(),UserInfoBean.class);
        if(userInfoBean!=null){
            tvName.setText(userInfoBean.getData().getName());
        }
    }

    @OnClick({R.id.ll_updata_pwd, R.id.ll_logout,R.id.ll_updata_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_updata_pwd:
                showActivity(ForgetPwdActivity.class);
                break;
            case R.id.ll_logout:
                dialogBuild = new CommonNoTitleDialog.Builder(mActivity);
                dialogBuild.setMessage("账户注销后将无法使用此账号登录");
                // The confirm button closes the dialog before the deregistration request starts;
                // the cancel button only closes it.
                dialogBuild.setPositiveButton("确定", v -> {
                    dialogBuild.dismiss();
                    outLoginAccount();
                });
                dialogBuild.setNegativeButton("取消", v -> dialogBuild.dismiss());
                dialogBuild.setCancelable(false);
                dialogBuild.show();
                break;
            case R.id.ll_updata_name:
                // Without parsed user info there is no current name to pass, so the tap is
                // ignored.
                if(userInfoBean==null){
                    return;
                }
                Intent intent = new Intent(mActivity,UpdateNameActivity.class);
                // The key "name" must match the one UpdateNameActivity reads to prefill its input.
                intent.putExtra("name", userInfoBean.getData().getName());
                startActivity(intent);
                break;
        }
    }

    //注销
    public void outLoginAccount(){
        // Shows a progress indicator while the deregistration request runs.
        ViewLoading.showProgress(mActivity);
        MineModelImpl mineModel = new MineModelImpl();
        mineModel.requestLoginOutAccount(new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data) {
                // Stored session data is cleared before the login screen opens.
                SPManager.getInstance().logOffRemove();
                Intent intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
                // Finishing removes the settings screen, so back navigation from login does not
                // return to it.
                mActivity.finish();
            }
            @Override
            public void onFailed(String errorCode,String errorMsg) {

            }
        });
    }

}
