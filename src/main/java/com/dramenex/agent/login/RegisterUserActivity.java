/*
 * Collects registration details from a form, asks the login model to send a verification code to
 * the entered mobile number, and submits the registration through the same model. onCreate binds
 * the views and styles the system bars, then initView creates the model and watches the mobile
 * field. The watcher enables the send-code button when the text is 11 characters long and disables
 * it otherwise. onViewClicked routes clicks on four views: two open the agreement screen with
 * different type extras, one sends the code and one submits. commit checks the fields in form
 * order, stops at the first problem with a toast, and on success shows the server message and
 * closes the activity.
 */
package com.dramenex.agent.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.login.model.ILoginModel;
import com.dramenex.agent.login.model.LoginModelImpl;
import com.dramenex.agent.mine.UserAgreementActivity;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.CountDownTimerButton;
import com.dramenex.agent.widget.ViewLoading;

public class RegisterUserActivity extends BaseActivity {


    @BindView(R.id.tv_send_code)
    CountDownTimerButton tvSendCode;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd1)
    EditText editPwd1;
    @BindView(R.id.edit_pwd2)
    EditText editPwd2;


    /**
     * Created in initView, so sendCode and commit depend on onCreate having already run initView.
     */
    private ILoginModel loginModel;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tv_pos_protocol)
    TextView tv_pos_protocol;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        // Must follow setContentView so the bound views exist in the layout; the annotated fields
        // stay null until this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .init();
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
                // Counts characters, not digits: a 10-character entry disables the button, and any
                // 11 characters, including spaces, enable it.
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


    /**
     * Checks only that the mobile field is non-empty; the 11-character rule is enforced solely
     * through the button state set by the watcher.
     */
    public void sendCode() {
        String mobile = editMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        // The second argument is always the fixed string "0", and on success the message from the
        // server's response is shown as a toast.
        loginModel.requestSendVerifyCode(mobile, "0", new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean result) {
                ToastUtil.showShort(result.getMsg());
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }


    /**
     * Reads each field without trimming, so TextUtils.isEmpty rejects only zero-length text and a
     * value of spaces passes; the first empty field found ends the method with its own toast.
     */
    public void commit() {
        String nickname = editNickname.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showShort("请输入昵称");
            return;
        }
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
            return;
        }
        String idCard = editIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort("请输入身份证号");
            return;
        }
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
        String pwd1 = editPwd1.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            ToastUtil.showShort("请输入密码");
            return;
        }
        String pwd2 = editPwd2.getText().toString();
        if (TextUtils.isEmpty(pwd2)) {
            ToastUtil.showShort("请输入确认密码");
            return;
        }
        // Exact, case-sensitive comparison on untrimmed text, so "abc1" and "abc1 " count as
        // different passwords.
        if (!pwd1.equals(pwd2)) {
            ToastUtil.showShort("密码不一致！");
            return;
        }
        // The agreement box is checked only after every field passes, so an unchecked box is
        // reported last.
        if (!cbAgree.isChecked()){
            ToastUtil.showShort("请阅读并同意相关协议后注册");
            return;
        }

        // Both password values are sent to the model even though they have already been confirmed
        // equal above.
        ViewLoading.showProgress(mActivity, "注册中......");
        loginModel.requestRegister(nickname, name, idCard, mobile, code, pwd1, pwd2, new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean result) {
                ToastUtil.showShort(result.getMsg());
                // Closes this activity once the server reports success.
                finish();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });


    }

    /**
     * Type extra 1 is sent for the protocol link and 2 for the privacy-policy link, letting a
     * single agreement activity serve both.
     */
    @OnClick({R.id.tv_send_code, R.id.tv_pos_protocol, R.id.tv_privacy_policy,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy:
                Intent intent2 = new Intent(this, UserAgreementActivity.class);
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.tv_pos_protocol:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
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
