/*
 * Binds the settlement bank card. The form is prefilled from the cached user-info JSON. The bank
 * comes from ChooseBankActivity in two parts: the bank name and branch text by ChooseBankEvent,
 * the bank type and city by the activity result. commit checks the fields and asks the server to
 * verify them with settlement type "1", then reloads the user info into the cache and closes the
 * page.
 */
package com.dramenex.agent.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.event.ChooseBankEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.mine.UserAgreementActivity;
import com.dramenex.agent.mine.model.MineModelImpl;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.Subscribe;

/**
 * 结算信息：绑定并验证结算银行卡（姓名、手机号、身份证号、银行卡号四要素及开户行）
 */
public class SettlementInfoActivity extends BaseActivity {

    private static final int REQUEST_BANK = 1;
    /**
     * The agent settles to his own card.
     */
    private static final String SETTLE_TYPE_PERSONAL = "1";

    private EditText editName;
    private EditText editMobile;
    private EditText editIdCard;
    private EditText editCardNo;
    private TextView tvBank;

    /**
     * These stay empty strings until a bank is picked; commit refuses to submit while bankName is
     * still empty.
     */
    private String bankName = "";
    private String bankType = "";
    private String bankCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_info);
        // Registered at creation, so the subscriber is already in place while ChooseBankActivity
        // is open and posts its event.
        registerEventBus();
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("结算信息");
        editName = findViewById(R.id.edit_name);
        editMobile = findViewById(R.id.edit_mobile);
        editIdCard = findViewById(R.id.edit_id_card);
        editCardNo = findViewById(R.id.edit_card_no);
        tvBank = findViewById(R.id.tv_bank);
        // A bound card shows what the server keeps of it: the holder and the card number.
        String json = SPManager.getInstance().getUserInfoJson();
        if (!TextUtils.isEmpty(json)) {
            // The cached JSON has the UserInfoBean shape that refreshUserInfo saves. Only the name
            // and card number are filled in, while mobile and ID number start blank.
            UserInfoBean.DataBean data = new Gson().fromJson(json, UserInfoBean.class).getData();
            editName.setText(data.getSettle_name());
            editCardNo.setText(data.getCard_no());
        }
        // The request code ties the result handled in onActivityResult to this launch.
        tvBank.setOnClickListener(v ->
                startActivityForResult(new Intent(mActivity, ChooseBankActivity.class), REQUEST_BANK));
        findViewById(R.id.tv_protocol).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, UserAgreementActivity.class);
            intent.putExtra("type", 4);
            startActivity(intent);
        });
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    /**
     * ChooseBankActivity posts the bank and branch before it closes.
     */
    @Subscribe
    public void onChooseBankEvent(ChooseBankEvent event) {
        // Only bankName gates commit; the branch is shown but not kept in a field.
        bankName = event.getBank();
        tvBank.setText(event.getBankBranch());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BANK && resultCode == RESULT_OK && data != null) {
            // getStringExtra returns null for a missing extra, so type and city may reach the
            // request as null even though they start as empty strings.
            bankType = data.getStringExtra("bank_type");
            bankCity = data.getStringExtra("city");
        }
    }

    private void commit() {
        String name = editName.getText().toString().trim();
        String mobile = editMobile.getText().toString().trim();
        String idCard = editIdCard.getText().toString().trim();
        String cardNo = editCardNo.getText().toString().trim();
        // Checks run in field order and stop at the first empty one; trim makes a whitespace-only
        // entry count as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showShort("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showShort("请选择开户行");
            return;
        }
        ViewLoading.showProgress(mActivity, "验证中......");
        new HomePageModelImpl().requestVerifyBankFourFactor(name, mobile, idCard, cardNo, bankName, bankType,
                bankCity, SETTLE_TYPE_PERSONAL, new DataCallBack<BaseResponseBean>() {
                    @Override
                    public void onSuccessful(BaseResponseBean bean) {
                        if (isDestroy()) {
                            return;
                        }
                        ToastUtil.showShort(bean.getMsg());
                        // Closing waits for the user-info reload below instead of happening here.
                        refreshUserInfo();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                    }
                });
    }

    /**
     * The withdraw gate reads card_no from the cached user info, so the cache is renewed before
     * the page closes.
     */
    private void refreshUserInfo() {
        new MineModelImpl().requestMine(new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean bean) {
                // The whole bean is saved, in the same form onCreate parses back.
                SPManager.getInstance().saveUserInfoJson(new Gson().toJson(bean));
                if (!isDestroy()) {
                    finish();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed reload still closes the page, leaving the older cached info in place.
                if (!isDestroy()) {
                    finish();
                }
            }
        });
    }
}
