/*
 * Full-width list at the bottom of the screen, filled from the model's KaiDianBao industry
 * request, that closes once a row is tapped. Each fetched item is copied into the address bean
 * type so the shared AddressAdapter can show it. A row tap forwards the two values the adapter
 * reports to the registered listener. The listener is read only at tap time, so it can be set
 * before or after the dialog is shown.
 */
package com.dramenex.agent.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.KDBAllIndustryListBean;
import com.dramenex.agent.homepage.adapter.AddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the KaiDianBao industries. It reports the picked industry's text and MCC
 * code, then closes.
 */
public class ChooseKDBIndustryDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * Handed to the adapter once in onCreateView. After that it is only cleared and refilled in
     * place, never replaced.
     */
    private List<BankDeposiAddressListBean.DataBean> industryList = new ArrayList<>();
    private AddressAdapter industryAdapter;

    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        void onCallBack(String mccText, String mccCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_choose_industry, null);
        ButterKnife.bind(this, view);
        tvTitle.setText("选择行业类别");
        industryAdapter = new AddressAdapter(industryList, 1);
        rvIndustry.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIndustry.setAdapter(industryAdapter);
        // The listener is optional. Without one, a tap still closes the dialog.
        industryAdapter.setOnCallBackListener((name, code) -> {
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(name, code);
            }
            dismiss();
        });
        // Requested on every view creation, so a recreated view loads the list again.
        requestIndustry();
        return view;
    }

    /**
     * The string is stored in the fragment arguments under "type", and arguments are kept if the
     * fragment is recreated.
     */
    public static ChooseKDBIndustryDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        ChooseKDBIndustryDialog type1 = new ChooseKDBIndustryDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    private void requestIndustry() {
        ViewLoading.showProgress(getActivity(), "加载中......");
        homePageModel.requestKDBIndustryType(new DataCallBack<KDBAllIndustryListBean>() {
            @Override
            public void onSuccessful(KDBAllIndustryListBean bean) {
                // Cleared first so a repeat response replaces the rows instead of appending to
                // them. A response with null data leaves the list empty.
                industryList.clear();
                if (bean.getData() != null) {
                    for (KDBAllIndustryListBean.DataBean industry : bean.getData()) {
                        BankDeposiAddressListBean.DataBean data = new BankDeposiAddressListBean.DataBean();
                        // mcc_text becomes the display name (area_name) and mcc_code becomes code.
                        data.setArea_name(industry.getMcc_text());
                        data.setCode(industry.getMcc_code());
                        industryList.add(data);
                    }
                }
                // A full refresh, since the list was rebuilt in place.
                industryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    private void initWindow() {
        Dialog dialog = this.getDialog();
        // Must precede inflation because requestWindowFeature only works before the dialog has
        // content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width, height fitted to the content and anchored to the bottom, with enter and exit
        // animations taken from R.style.commomDialog.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
