/*
 * Runs a password-reset screen that takes a mobile number, a verification code and a new password,
 * and sends them through the login model. initView creates the model and watches the mobile field
 * so the send-code button is enabled only while the field holds exactly 11 characters. Clicks on
 * back, send-code and commit all arrive at onViewClicked, which dispatches to finish, sendCode or
 * commit. commit checks each input before it shows a progress dialog and submits, and it closes
 * the screen only when the request succeeds.
 */
package com.dramenex.agent.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.login.model.ILoginModel;
import com.dramenex.agent.login.model.LoginModelImpl;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.CountDownTimerButton;
import com.dramenex.agent.widget.ViewLoading;

/**
 * @ClassName: ForgetPwdActivity
 * @Description: 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_send_code)
    CountDownTimerButton tvSendCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;


    /**
     * Created in initView. sendCode and commit both call through it, so initView must have run
     * before any click is handled.
     */
    private ILoginModel loginModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so that editMobile and tvSendCode are already set when the
        // watcher is attached.
        initView();
    }

    public void initView() {
        loginModel = new LoginModelImpl();
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only an exact length of 11 enables the button. For example, 10 or 12 characters
                // both disable it. Until the first edit, the button keeps whatever enabled state
                // the layout gives it.
                if (s.length() == 11) {
                    tvSendCode.setEnabled(true);

                } else {
                    tvSendCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void sendCode() {
        String mobile = editMobile.getText().toString();
        // Only emptiness is checked here. The 11-character rule is enforced indirectly, because
        // the send-code button is otherwise disabled.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        // The server's message is the only feedback on success. The second argument is passed
        // through unchanged to the model.
        loginModel.requestSendVerifyCode(mobile, "1", new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean mBase) {
                ToastUtil.showShort(mBase.getMsg());
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Checks mobile, then code, then password. The first empty field shows its own prompt and
     * returns before any network call or progress dialog.
     */
    public void commit() {
        String mobile = editMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        String pwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort("请输入密码");
            return;
        }
        // The progress dialog is shown only after all three fields have passed, so an empty field
        // never opens it.
        ViewLoading.showProgress(mActivity, "加载中......");
        loginModel.requestForgetPassword(mobile, code, pwd, "1", new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean mBase) {
                ToastUtil.showShort(mBase.getMsg());
                // Closes this screen only after a successful reset, returning to whichever screen
                // started it.
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }


    /**
     * One handler serves all three clickable ids. The bound click listeners forward each click
     * here, and the view id picks the action.
     */
    @OnClick({R.id.tv_back, R.id.tv_send_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }
}
