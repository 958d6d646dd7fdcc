/*
 * The response items are stored unchanged in mccList, which the adapter receives at creation, and
 * a tap is resolved by index into that list. It inflates the same layout as the KaiDianBao
 * industry dialog but sets its own title. The listener may be set at any time before a row is
 * tapped.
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
import com.dramenex.agent.bean.MerchantIndustryNumberBean;
import com.dramenex.agent.homepage.adapter.MerchantIndustryNumberAdapter;
import com.dramenex.agent.homepage.model.HomePageModelImpl;
import com.dramenex.agent.homepage.model.IHomePageModel;
import com.dramenex.agent.widget.ViewLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the merchant industry numbers (Store/getMcc). It reports the picked text and
 * mcc_cd, then closes.
 */
public class MerchantIndustryNumberDialog extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_industry)
    RecyclerView rvIndustry;
    private IHomePageModel homePageModel = new HomePageModelImpl();
    /**
     * The adapter reports only a position, and that position must be a valid index into this list.
     */
    private List<MerchantIndustryNumberBean.Data> mccList = new ArrayList<>();
    private MerchantIndustryNumberAdapter mccAdapter;

    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        void onCallBack(String mccText, String mccCd);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initWindow();
        View view = inflater.inflate(R.layout.dialog_choose_industry, null);
        ButterKnife.bind(this, view);
        tvTitle.setText("选择商户行业编号");
        mccAdapter = new MerchantIndustryNumberAdapter(mccList);
        rvIndustry.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIndustry.setAdapter(mccAdapter);
        mccAdapter.setOnCallBackListener(position -> {
            // Values are read from the current list contents at tap time. Without a listener the
            // tap still dismisses.
            MerchantIndustryNumberBean.Data data = mccList.get(position);
            if (onCallBackListener != null) {
                onCallBackListener.onCallBack(data.getMcc_text(), data.getMcc_cd());
            }
            dismiss();
        });
        // Runs on every view creation, so a recreated view fetches again.
        requestMcc();
        return view;
    }

    /**
     * Keeps type in the arguments under "type", which survive fragment recreation.
     */
    public static MerchantIndustryNumberDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        MerchantIndustryNumberDialog type1 = new MerchantIndustryNumberDialog();
        bundle.putString("type", type);
        type1.setArguments(bundle);
        return type1;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    private void requestMcc() {
        ViewLoading.showProgress(getActivity(), "加载中......");
        homePageModel.requestGetMcc(new DataCallBack<MerchantIndustryNumberBean>() {
            @Override
            public void onSuccessful(MerchantIndustryNumberBean bean) {
                // Cleared before adding so a second response replaces the list. Null data leaves
                // it empty.
                mccList.clear();
                if (bean.getData() != null) {
                    // Items are added as received, so their order and any duplicates come from the
                    // response.
                    mccList.addAll(bean.getData());
                }
                // A full refresh, because the list was rebuilt in place.
                mccAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    private void initWindow() {
        // getDialog() is non-null only when the fragment is shown as a dialog, and
        // requestWindowFeature must come before the content is set, which is why this runs before
        // inflation.
        Dialog dialog = this.getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Anchored to the bottom at full width. The ColorDrawable below replaces the default
        // window background.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.commomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }
}
