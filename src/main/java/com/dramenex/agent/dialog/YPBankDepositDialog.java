/*
 * Bottom-sheet dialog for choosing a bank. It loads banks from IHomePageModel.getBankCode and
 * copies each bank's name and code into a BankDeposiAddressListBean.DataBean so that
 * AddressAdapter can show it, filtering the results locally by the search text. A search runs from
 * the keyboard's search action or from the search button, and both read the edit box. The clear
 * view appears only while the box holds text. Tapping a row sends the bank's name and code to
 * OnCallBackListener and closes the dialog, so the listener has to be set before then.
 */
package com.dramenex.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.BankInfoBean;
import com.dramenex.agent.homepage.adapter.AddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;

import java.util.ArrayList;
import java.util.List;

public class YPBankDepositDialog extends DialogFragment {
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.view_bank)
    View viewBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    @BindView(R.id.edit_bank_search)
    EditText editBankSearch;
    @BindView(R.id.view_bank_cancel)
    View viewBankCancel;
    private Dialog dialog;
    private Activity mActivity;
    private AddressAdapter provienceAdapter;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Holds the converted bank entries; it is cleared and refilled in place by each successful
     * request.
     */
    private List<BankDeposiAddressListBean.DataBean> addressList = new ArrayList<>();

    private String bank_name = "";
    private String bank_code = "";

    private String open_acc_bank_name;
    private String open_acc_bank_type;

    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        void onCallBack(String name, String code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup comes before inflating, because requestWindowFeature has to be called
        // before the dialog's content is set.
        initWindow();
        View view = inflater.inflate(R.layout.dialog_yp_bank_deposit, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The first request starts before setListener builds provienceAdapter, so its success
        // callback depends on arriving after setListener has run.
        initData();
        setListener();
        return view;
    }

    private void initData() {
        // An empty query skips the local name filter, so every bank in the reply is listed.
        requestGetBank("");
    }

    private void setListener() {
        //开户行
        provienceAdapter = new AddressAdapter(addressList, 1);
        rv_address.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_address.setAdapter(provienceAdapter);
        provienceAdapter.setOnCallBackListener(new AddressAdapter.OnCallBackListener() {
            @Override
            public void onCallBack(String name, String code) {
                // Stores and shows the pick, reports it, and then closes the dialog.
                bank_name = name;
                bank_code = code;
                tvBankName.setText(bank_name);

                onCallBackListener.onCallBack(bank_name, bank_code);
                dismiss();

                Log.e("address--name", name);
                Log.e("address--code", code);
            }
        });

        editBankSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear view is shown only while there is text; GONE also removes the space it
                // takes up.
                if(s.length()>0) {
                    viewBankCancel.setVisibility(View.VISIBLE);
                } else {
                    viewBankCancel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editBankSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // normal handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editBankSearchNumber = editBankSearch.getText().toString();

                    requestGetBank(editBankSearchNumber);
                    return true;
                }
                return false;
            }
        });
    }

    public static YPBankDepositDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        YPBankDepositDialog type1 = new YPBankDepositDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Sends the query to the server and also filters the reply locally. An empty query keeps every
     * bank; otherwise a bank is kept only if its name contains the query as a case-sensitive
     * substring, so the query "Bank" keeps "City Bank" but drops "bank of X". The parameter hides
     * the bank_name field, so the callback sees the query and the last picked name is left
     * unchanged.
     */
    private void requestGetBank(String bank_name) {
        homePageModel.getBankCode(bank_name, new DataCallBack<BankInfoBean>() {
            @Override
            public void onSuccessful(BankInfoBean bean) {
                List<BankInfoBean.DataBean> list = bean.getData();
                // Cleared before the loop, so a reply with no matching banks leaves an empty list.
                addressList.clear();
                for (int i=0; i<list.size(); i++) {
                    BankDeposiAddressListBean.DataBean data = new BankDeposiAddressListBean.DataBean();
                    data.setArea_name(list.get(i).getBankName());
                    data.setCode(list.get(i).getBankCode());
                    if("".equals(bank_name)) {
                        addressList.add(data);
                    } else if(list.get(i).getBankName().contains(bank_name)) {
                        addressList.add(data);
                    }
                }
                provienceAdapter.notifyDataSetChanged();
                Log.e("address--银行卡", new Gson().toJson(bean));
            }

            // On failure the list keeps whatever the last successful request put in it.
            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    private void initWindow() {
        dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.getAttributes().windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The search button repeats the keyboard search action. The clear view empties the text, which
     * hides it through the TextWatcher, but it does not reload the full list.
     */
    @OnClick({R.id.tv_bank_search, R.id.view_bank_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_search:
                String editBankSearchNumber = editBankSearch.getText().toString();

                requestGetBank(editBankSearchNumber);
                break;
            case R.id.view_bank_cancel:
                editBankSearch.setText("");
                break;
        }
    }
}
