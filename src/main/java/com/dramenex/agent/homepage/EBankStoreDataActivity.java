/*
 * Builds a form of labelled text rows from FIELDS, prefilled from the sticky StoreDataEvent's
 * store bean turned into a JSON tree. On commit, edited values are read from the rows through
 * text(). Values the form never shows, such as merchant_type, the picture keys, lng and lat, come
 * from the JSON through value(). Whether storeNo is null decides two things: whether a password
 * row exists, and which of the two model requests is sent.
 */
package com.dramenex.agent.homepage;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dramenex.agent.R;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.StoreDeatilsBean;
import com.dramenex.agent.event.StoreDataEvent;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.utils.ToastUtil;
import com.dramenex.agent.widget.AppTitleBar;
import com.dramenex.agent.widget.ViewLoading;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 快速进件（quick_income 2）门店资料：文字资料可修改，照片与定位沿用门店已有资料。
 * 门店资料来自粘性 StoreDataEvent，保存走 saveIncomeToQuick；没有门店时为新进件（需登录密码），走 incomeToQuick。
 */
public class EBankStoreDataActivity extends BaseActivity {

    /**
     * Editable fields: profile key → label. The keys are the profile's JSON keys.
     */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        // Rows appear on screen in the order of these puts, because a LinkedHashMap iterates in
        // insertion order.
        FIELDS.put("merchant_name", "商户名称");
        FIELDS.put("contact_name", "联系人");
        FIELDS.put("contact_mobile", "联系电话");
        FIELDS.put("legal_name", "法人姓名");
        FIELDS.put("legal_id_card_no", "法人身份证号");
        FIELDS.put("legal_id_card_start", "身份证开始日期");
        FIELDS.put("legal_id_card_end", "身份证结束日期");
        FIELDS.put("license_no", "营业执照号");
        FIELDS.put("license_full_name", "执照名称");
        FIELDS.put("license_address", "执照地址");
        FIELDS.put("license_start", "执照开始日期");
        FIELDS.put("license_end", "执照结束日期");
        FIELDS.put("mcc_code", "行业类别(MCC)");
        FIELDS.put("province", "省");
        FIELDS.put("city", "市");
        FIELDS.put("area", "区/县");
        FIELDS.put("address", "详细地址");
        FIELDS.put("bank", "开户银行");
        FIELDS.put("branch", "开户支行");
        FIELDS.put("branch_province", "开户省份");
        FIELDS.put("branch_city", "开户城市");
        FIELDS.put("unionpay", "联行号");
        FIELDS.put("bank_card_no", "银行卡号");
        FIELDS.put("holder_mobile", "预留手机号");
    }

    /**
     * Maps each FIELDS key to its row's EditText. It is filled in onCreate and read by text(), so
     * text() must only receive keys that appear in FIELDS.
     */
    private final Map<String, EditText> edits = new HashMap<>();
    /**
     * The stored profile as JSON, for the values the form does not edit (pictures, location).
     */
    private JsonObject profile = new JsonObject();
    /**
     * Null when no store came with the event. In that case editPassword is created and commit
     * takes the income path.
     */
    private String storeNo;
    private EditText editPassword;
    /**
     * Kept so that onDestroy removes this exact sticky event.
     */
    private StoreDataEvent dataEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebank_store_data);
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("门店资料");
        // getStickyEvent reads the event without consuming it, so it stays posted until onDestroy
        // removes it.
        dataEvent = EventBus.getDefault().getStickyEvent(StoreDataEvent.class);
        if (dataEvent != null && dataEvent.getDataBean() != null) {
            StoreDeatilsBean.DataBean bean = dataEvent.getDataBean();
            storeNo = bean.getStore_no();
            // Gson's JSON tree exposes every serialized property of the bean by string key,
            // including the ones with no form row. Without an event or bean, profile stays empty
            // and every value() returns "".
            profile = new Gson().toJsonTree(bean).getAsJsonObject();
        }
        LinearLayout llForm = findViewById(R.id.ll_form);
        for (Map.Entry<String, String> field : FIELDS.entrySet()) {
            EditText edit = addRow(llForm, field.getValue());
            // Prefills each row from the stored value of the same key.
            edit.setText(value(field.getKey()));
            edits.put(field.getKey(), edit);
        }
        // Only a new quick-income merchant sets its login password.
        if (storeNo == null) {
            editPassword = addRow(llForm, "登录密码");
            editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store shown here must not prefill the next store onboarded; a recreated screen keeps it.
        if (dataEvent != null && isFinishing()) {
            EventBus.getDefault().removeStickyEvent(dataEvent);
        }
    }

    private EditText addRow(LinearLayout llForm, String label) {
        // The row is inflated without attaching so it gets the container's layout params, then
        // added explicitly.
        View row = getLayoutInflater().inflate(R.layout.item_ebank_store_field, llForm, false);
        ((TextView) row.findViewById(R.id.tv_label)).setText(label);
        llForm.addView(row);
        EditText edit = row.findViewById(R.id.edit_value);
        // The rows share one id, so a restored state would put one text in every field.
        edit.setSaveEnabled(false);
        return edit;
    }

    /**
     * The stored value of a profile key, "" when absent.
     */
    private String value(String key) {
        JsonElement element = profile.get(key);
        // A missing key and a JSON null both give "". A numeric primitive gives its text, so a
        // stored lng of 120.5 becomes "120.5".
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * The typed value of an editable key.
     */
    private String text(String key) {
        // Trimmed, so a field holding only spaces reads as "".
        return edits.get(key).getText().toString().trim();
    }

    private void commit() {
        // The merchant name is the only field this screen checks for both paths.
        if (text("merchant_name").isEmpty()) {
            ToastUtil.showShort("请输入商户名称");
            return;
        }
        DataCallBack<BaseResponseBean> callBack = new DataCallBack<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean bean) {
                // The reply can arrive after the activity is destroyed, so nothing is touched
                // then.
                if (isDestroy()) {
                    return;
                }
                // Shows the server's message, then closes the form.
                ToastUtil.showShort(bean.getMsg());
                finish();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        if (storeNo == null) {
            // editPassword is non-null here, because onCreate creates it exactly when storeNo is
            // null.
            String password = editPassword.getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtil.showShort("请输入登录密码");
                return;
            }
            // The progress dialog opens only after every check has passed, so an early return
            // never leaves it showing.
            ViewLoading.showProgress(mActivity, "提交中......");
            // Positional arguments must follow the order requestEBankStoreIncomeProfile declares.
            // text() supplies the edited values and value() the stored ones.
            new HomePageModelImpl().requestEBankStoreIncomeProfile(value("merchant_type"), text("merchant_name"), password,
                    text("license_no"), text("license_full_name"), text("license_address"), text("license_start"),
                    text("license_end"), value("license_pic"), text("province"), text("city"), text("area"),
                    text("address"), value("lng"), value("lat"), text("contact_name"), text("contact_mobile"),
                    text("legal_name"), text("legal_id_card_no"), text("legal_id_card_start"), text("legal_id_card_end"),
                    text("bank"), text("branch"), text("branch_province"), text("branch_city"), text("bank_card_no"),
                    text("holder_mobile"), text("unionpay"), value("door_pic"), value("bank_card_front_pic"),
                    value("legal_id_card_front_pic"), value("legal_id_card_back_pic"), value("legal_id_card_hand_pic"),
                    value("inside_pic"), value("cashier_desk_pic"), value("sign_pic"), text("mcc_code"), callBack);
            // Returning here keeps the save request from also being sent.
            return;
        }
        ViewLoading.showProgress(mActivity, "保存中......");
        // Same argument list as the income request, with storeNo first and no password.
        new HomePageModelImpl().requestEBankStoreSaveProfile(storeNo, value("merchant_type"), text("merchant_name"),
                text("license_no"), text("license_full_name"), text("license_address"), text("license_start"),
                text("license_end"), value("license_pic"), text("province"), text("city"), text("area"),
                text("address"), value("lng"), value("lat"), text("contact_name"), text("contact_mobile"),
                text("legal_name"), text("legal_id_card_no"), text("legal_id_card_start"), text("legal_id_card_end"),
                text("bank"), text("branch"), text("branch_province"), text("branch_city"), text("bank_card_no"),
                text("holder_mobile"), text("unionpay"), value("door_pic"), value("bank_card_front_pic"),
                value("legal_id_card_front_pic"), value("legal_id_card_back_pic"), value("legal_id_card_hand_pic"),
                value("inside_pic"), value("cashier_desk_pic"), value("sign_pic"), text("mcc_code"), callBack);
    }
}
