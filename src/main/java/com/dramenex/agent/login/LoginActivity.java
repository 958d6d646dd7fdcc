/*
 * Runs the login screen: a mobile and password form, a show-password toggle, remembered
 * credentials, a dropdown of past entries, an agreement checkbox, and links to register, reset the
 * password and read the agreements. onCreate binds the views, then runs initView, initData and
 * showHostory in that order, and onResume refills mobileList from a stored comma-separated record.
 * mobileList is the same list object handed to the dropdown adapter, so onResume changes what the
 * popup draws from. A successful login stores the token, requests user info, saves or clears the
 * remembered credentials, writes a history record, and then opens MainActivity and finishes.
 */
package com.dramenex.agent.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.a_main.MainActivity;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.LoginBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.homepage.adapter.TipsMobileListAdapter;
import com.dramenex.agent.login.model.ILoginModel;
import com.dramenex.agent.login.model.LoginModelImpl;
import com.dramenex.agent.mine.UserAgreementActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.PopWinDownUtil;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @ClassName: LoginActivity
 * @Description: 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.cb_display)
    CheckBox cbDisplay;
    @BindView(R.id.tv_clear_phone)
    ImageView tv_clear_phone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_pos_protocol)
    TextView tv_pos_protocol;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    private ILoginModel loginModel;
    /**
     * Created in showHostory, after initView has registered listeners that use it. Those listeners
     * check mobileList.size() first, and the list is still empty until onResume.
     */
    private PopWinDownUtil popWinDownUtil;

    /**
     * Shared with TipsMobileListAdapter by reference. Entries are either "mobile" or
     * "mobile_password", matching what requesLogin saves.
     */
    private List<String> mobileList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        initData();
        showHostory();
    }

    public void initView() {
        loginModel = new LoginModelImpl();
        cbDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示为普通文本密码
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type changes.
                    // Both branches do this.
                    editPwd.setSelection(editPwd.getText().toString().length());
                } else {
                    //隐藏密码
                    editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editPwd.setSelection(editPwd.getText().toString().length());
                }
            }
        });
        String user_name = SPManager.getInstance().getUserMobile();
        String user_pwd = SPManager.getInstance().getUserPwd();
        // Prefills only when both stored values are non-empty. Logging in with remember unchecked
        // stores empty strings, so the prefill is skipped on the next visit.
        if (!TextUtils.isEmpty(user_name) && !TextUtils.isEmpty(user_pwd)) {
            // This prefill happens before the TextWatcher below is attached, so it does not try to
            // open the popup while popWinDownUtil is still null.
            editMobile.setText(user_name);
            editMobile.setSelection(user_name.length());
            editPwd.setText(user_pwd);
            editPwd.setSelection(user_pwd.length());
            cbRemember.setChecked(true);
        }
        editMobile.setOnClickListener(v -> {
            if (mobileList.size() > 0 && !popWinDownUtil.isShowing()) {
                popWinDownUtil.show();
            }
        });
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Non-empty text shows the clear icon and, if there are history entries, the
                // dropdown. Emptying the field hides neither here. Only the clear button and focus
                // loss hide the icon.
                if (s.length() > 0) {
                    if (mobileList.size() > 0 && !popWinDownUtil.isShowing()) {
                        popWinDownUtil.show();
                    }
                    tv_clear_phone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon follows focus, and losing focus hides it even when the field
                // still has text.
                if (hasFocus) {
                    tv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    tv_clear_phone.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume. For example, the stored record "123,456_ab" becomes two entries,
        // "123" and "456_ab". An empty or null record leaves the list empty, which keeps the
        // dropdown from opening.
        mobileList.clear();
        String history = SPManager.getInstance().getSearchRecord();
        if (!TextUtils.isEmpty(history)) {
            String[] array = history.split(",");
            Collections.addAll(mobileList, array);
        }
    }

    public void requesLogin() {
        String mobile = editMobile.getText().toString();
        String pwd = editPwd.getText().toString();
        // Checks run in this order: mobile, password, agreement checkbox, then push device id. The
        // first one that fails shows its toast and stops before the progress dialog.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShort("请输入密码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtil.showShort("请阅读并同意相关协议后登录");
            return;
        }
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        // Treats both null and the empty string as a missing device id. Login cannot proceed
        // without one.
        if (deviceId == null || deviceId.equals("")) {
            ToastUtil.showShort("没有获取到deviceId,请重新安装APP！");
            return;
        }
        ViewLoading.showProgress(mActivity, "登录中......");
        Log.e("deviceId----", deviceId);
        loginModel.requestLoginByPwd(mobile, pwd, deviceId, new DataCallBack<LoginBean>() {
            @Override
            public void onSuccessful(LoginBean mBase) {
                // Stores the token before the user-info request starts.
                SPManager.getInstance().saveToken(mBase.getData().getAccess_token());
                ToastUtil.showShort(mBase.getMsg());
                // Runs asynchronously, and its result only goes to SPManager, so it does not need
                // this screen to stay open after finish.
                requestUserInfo();
                // The checkbox state at success time decides the outcome. Checked saves both
                // values for the prefill in initView, and unchecked overwrites them with empty
                // strings.
                if (cbRemember.isChecked()) {
                    SPManager.getInstance().saveUserMobile(mobile);
                    SPManager.getInstance().saveUserPwd(pwd);
                } else {
                    SPManager.getInstance().saveUserMobile("");
                    SPManager.getInstance().saveUserPwd("");
                }
                // With remember checked, mobile "123" and password "ab" are saved as "123_ab".
                // Otherwise only "123" is saved, which the dropdown callback later fills into the
                // mobile field alone.
                SPManager.getInstance().saveSearchRecord(cbRemember.isChecked() ? mobile + "_" + pwd : mobile);
                showActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });

    }

    public void requestUserInfo() {
        MineModelImpl mineModel = new MineModelImpl();
        mineModel.requestMine(new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean mBase) {
                SPManager.getInstance().saveUserInfoJson((new Gson()).toJson(mBase));
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }


    public void showHostory() {
        // Inflated with no parent. The popup helper is anchored to editMobile, so the list appears
        // relative to that field.
        View popHistory = LayoutInflater.from(mActivity).inflate(R.layout.pop_history_list, null);
        popWinDownUtil = new PopWinDownUtil(mActivity, popHistory, editMobile);
        RecyclerView recyclerView = popHistory.findViewById(R.id.recyclerView);
        // Receives mobileList itself, so later refills in onResume change the adapter's data
        // source.
        TipsMobileListAdapter mobileListAdapter = new TipsMobileListAdapter(mobileList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mobileListAdapter);
        mobileListAdapter.setOnCallBackListener(mobile -> {
            if (!TextUtils.isEmpty(mobile)) {
                // Splits on "_". Two parts fill mobile and password, and one part fills only
                // mobile. Any other count, such as a password containing "_" that yields three
                // parts, fills nothing, but the popup is still hidden.
                String[] account = mobile.split("_");
                if (account.length == 2) {
                    editMobile.setText(account[0]);
                    editMobile.setSelection(account[0].length());
                    editPwd.setText(account[1]);
                    editPwd.setSelection(account[1].length());
                }
                if (account.length == 1) {
                    editMobile.setText(account[0]);
                    editMobile.setSelection(account[0].length());
                }
                popWinDownUtil.hide();
            }
        });
    }

    @OnClick({R.id.tv_register, R.id.tv_login, R.id.tv_clear_phone, R.id.tv_forget_pwd, R.id.tv_pos_protocol, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        // One handler serves all six clickable ids, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_clear_phone:
                editMobile.setText("");
                // Hides the icon explicitly, because the text watcher does not hide it when the
                // field becomes empty.
                tv_clear_phone.setVisibility(View.GONE);
                break;
            case R.id.tv_login:
                requesLogin();
                break;
            case R.id.tv_forget_pwd:
                showActivity(ForgetPwdActivity.class);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterUserActivity.class));
                break;
            case R.id.tv_pos_protocol:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                // The "type" extra chooses which agreement UserAgreementActivity shows: 1 here and
                // 2 for the privacy policy below.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                intent = new Intent(this, UserAgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }
}
