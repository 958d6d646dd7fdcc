/*
 * Lets the user pick an industry in two stages inside one list: first the categories, then the
 * sub-industries of the tapped category. totalCode is the only stage marker. requestIndustry sets
 * it, retitles the header, empties the list and queries the model. A reply is kept only if it
 * still matches the stage in effect. A tap in the first stage moves down a level. A tap in the
 * second stage passes both levels' codes and names to the listener and closes. Tapping the title
 * goes back to the first stage.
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
import butterknife.OnClick;

import com.dramenex.agent.R;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BankDeposiAddressListBean;
import com.dramenex.agent.bean.IndustryInfoBean;
import com.dramenex.agent.homepage.adapter.AddressAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that picks a YP industry in two steps: the category (total_code), then its
 * sub-industry (part_code). It reports both codes and names, then closes. Tapping the title on the
 * second step goes back to the categories.
 */
public class YPSelectIndustryDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    private List<BankDeposiAddressListBean.DataBean> industryList = new ArrayList<>();
    private AddressAdapter industryAdapter;

    /** "" while the categories are shown, else the picked category. */
    private String totalCode = "";
    /**
     * Name of the category tapped in the first stage. It is reused for the second-stage title and
     * passed back with the result.
     */
    private String industryName = "";

    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        void onCallBack(String totalCode, String industryName, String partCode, String subIndustryName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_choose_industry, null);
        ButterKnife.bind(this, view);
        industryAdapter = new AddressAdapter(industryList, 1);
        rvIndustry.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIndustry.setAdapter(industryAdapter);
        // One tap handler serves both stages; totalCode decides whether the tapped row is a
        // category or a sub-industry.
        industryAdapter.setOnCallBackListener((name, code) -> {
            if ("".equals(totalCode)) {
                // Stored before the request because requestIndustry builds the second-stage title
                // from it.
                industryName = name;
                requestIndustry(code);
            } else {
                if (onCallBackListener != null) {
                    // Argument order follows the interface: the category's code and name, then the
                    // tapped sub-industry's code and name.
                    onCallBackListener.onCallBack(totalCode, industryName, code, name);
                }
                dismiss();
            }
        });
        requestIndustry("");
        return view;
    }

    public static YPSelectIndustryDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        YPSelectIndustryDialog type1 = new YPSelectIndustryDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * An empty code lists the categories; a category's code lists its sub-industries.
     */
    private void requestIndustry(String code) {
        // Set before the request goes out, so the stage changes at once and a reply for an earlier
        // stage is dropped when it arrives.
        totalCode = code;
        tvTitle.setText("".equals(code) ? "选择行业类别" : "‹ " + industryName);
        // Emptied at once so rows from the previous stage cannot be tapped and read with the new
        // stage's meaning.
        industryList.clear();
        industryAdapter.notifyDataSetChanged();
        ViewLoading.showProgress(getActivity(), "加载中......");
        homePageModel.getIndustryInfo(code, new DataCallBack<IndustryInfoBean>() {
            @Override
            public void onSuccessful(IndustryInfoBean bean) {
                // Drops a reply for a stage the user has already left. Example: in the second
                // stage for code X the user taps the title, so totalCode becomes "". When the late
                // reply for X arrives, X differs from "", and the reply is ignored.
                if (!code.equals(totalCode)) {
                    return;
                }
                industryList.clear();
                if (bean.getData() != null) {
                    for (IndustryInfoBean.DataBean industry : bean.getData()) {
                        BankDeposiAddressListBean.DataBean data = new BankDeposiAddressListBean.DataBean();
                        // One reply type carries both levels. The first stage reads industry_name
                        // and total_code; the second reads sub_industry_name and part_code.
                        if ("".equals(code)) {
                            data.setArea_name(industry.getIndustry_name());
                            data.setCode(industry.getTotal_code());
                        } else {
                            data.setArea_name(industry.getSub_industry_name());
                            data.setCode(industry.getPart_code());
                        }
                        industryList.add(data);
                    }
                }
                industryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    /**
     * Same bottom-sheet window as the single-step dialog: full width, content height, bottom
     * gravity, transparent background, and closable by back or by a tap outside.
     */
    private void initWindow() {
        Dialog dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked(View view) {
        // Acts only in the second stage; in the first stage the title is plain text.
        if (!"".equals(totalCode)) {
            requestIndustry("");
        }
    }
}
