/*
 * Shows a non-cancellable, centered dialog that lists production versions by channel type and
 * saves the one the user taps. resetUI parses a JSON list from SPManager and fills rows one to
 * three from entries with channel type "1", "3" and "5". It also wires the code buttons of rows
 * one and three to open NewExtensionCodeActivity with that channel type. Taps on the rows go
 * through onViewClicked, which saves 1, 3 or 5 as the production version and dismisses; row three
 * also opens StoreBasicFaceActivity. resetUI touches bound views, so it must run after
 * onCreateView binds them and before onDestroyView unbinds them.
 */
package com.dramenex.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dramenex.agent.R;
import com.dramenex.agent.bean.AgentProductionBean;
import com.dramenex.agent.homepage.NewExtensionCodeActivity;
import com.dramenex.agent.homepage.StoreBasicFaceActivity;
import com.dramenex.agent.utils.Dp2Px;
import com.dramenex.agent.utils.SPManager;
import com.dramenex.agent.utils.ScreenUtils;

import java.util.List;

/**
 * @Desc 自己定义的dialog
 */

public class ChooseProductionVersionDialog extends DialogFragment {

    @BindView(R.id.dialog_line)
    View dialog_line;
    @BindView(R.id.dialog_line1)
    View dialog_line1;
    @BindView(R.id.dialog_layout)
    LinearLayout dialog_layout;
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.tvMerchantLimit1)
    TextView tvMerchantLimit1;
    @BindView(R.id.tvArriveTime1)
    TextView tvArriveTime1;
    @BindView(R.id.tv_code1)
    TextView tv_code1;
    @BindView(R.id.tvMerchantLimit2)
    TextView tvMerchantLimit2;
    @BindView(R.id.tvArriveTime2)
    TextView tvArriveTime2;
    @BindView(R.id.tv_code2)
    TextView tv_code2;
    @BindView(R.id.tvMerchantLimit3)
    TextView tvMerchantLimit3;
    @BindView(R.id.tvArriveTime3)
    TextView tvArriveTime3;
    @BindView(R.id.tv_code3)
    TextView tv_code3;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView unbinds through it, and a
     * second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.dialog_ver1)
    LinearLayout dialogVer1;
    @BindView(R.id.dialog_ver2)
    LinearLayout dialogVer2;
    /**
     * Hosting activity, assigned in onCreateView.
     */
    private Context mContext;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation because requestWindowFeature must be called before the dialog's
        // content is set.
        initWindow();
        // Inflated with no parent, so the window size set in initWindow decides the dialog's
        // width.
        View view = inflater.inflate(R.layout.dialog_choose_production_version, null);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        return view;
    }

    /**
     * Takes no arguments; the rows stay at their layout defaults until resetUI is called.
     */
    public static ChooseProductionVersionDialog newInstance() {
        ChooseProductionVersionDialog dialogFragment = new ChooseProductionVersionDialog();
        return dialogFragment;
    }

    private void initWindow() {
        dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);   //false点击系统返回键无法取消dialog
        // Consuming every key event, Back included, means no key press closes the dialog;
        // onViewClicked dismisses it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                return true;        //点击系统返回键无法取消dialog
            }
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置window的宽和高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Screen width less 65dp; for example, if Dp2Px gives 195px on a 1080px-wide screen, the
        // window is 885px wide.
        lp.width = (int) (ScreenUtils.getScreenWidth(mContext) - Dp2Px.dp2Px(65));
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置居中
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // An empty ColorDrawable is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
    }


    public void resetUI() {
        // The list is re-parsed on every call, and the code assumes a valid list has already been
        // saved; a null or malformed string makes Gson return null or throw.
        AgentProductionBean productionBean = new Gson().fromJson(SPManager.getInstance().getProductionTypeList(), AgentProductionBean.class);
        List<AgentProductionBean.DataBean> data = productionBean.getData();
        // Entries are matched on channel_type and other types are skipped. If a type appears
        // twice, the later entry overwrites that row's text, and rows with no match keep their
        // layout text.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChannel_type().equals("1")) {
                tvMerchantLimit1.setText("商户限额：" + data.get(i).getLimit());
                tvArriveTime1.setText("到账时间：" + data.get(i).getSettle_time());
                tv_code1.setVisibility(View.VISIBLE);
            } else if (data.get(i).getChannel_type().equals("3")) {
                tvMerchantLimit2.setText("商户限额：" + data.get(i).getLimit());
                tvArriveTime2.setText("到账时间：" + data.get(i).getSettle_time());
                // Row two's code button is hidden, and no click listener is set for it below.
                tv_code2.setVisibility(View.GONE);
            } else if (data.get(i).getChannel_type().equals("5")) {
                tvMerchantLimit3.setText("商户限额：" + data.get(i).getLimit());
                tvArriveTime3.setText("到账时间：" + data.get(i).getSettle_time());
                tv_code3.setVisibility(View.VISIBLE);
            }
        }

        // These listeners are set even when no entry of type 1 or 5 was found; each passes its own
        // row's channel_type to NewExtensionCodeActivity.
        tv_code1.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NewExtensionCodeActivity.class);
            intent.putExtra("channel_type", "1");
            getActivity().startActivity(intent);
        });
        tv_code3.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NewExtensionCodeActivity.class);
            intent.putExtra("channel_type", "5");
            getActivity().startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and row click listeners; after this, resetUI would find null
        // views.
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_ver1, R.id.dialog_ver2, R.id.dialog_ver3})
    public void onViewClicked(View view) {
        // Row ids map to stored versions 1, 3 and 5, the same values as the channel types resetUI
        // shows in rows one to three.
        switch (view.getId()) {
            case R.id.dialog_ver1:
                SPManager.getInstance().saveProductionVersion(1);
                dismiss();
                break;
            case R.id.dialog_ver2:
                SPManager.getInstance().saveProductionVersion(3);
                dismiss();
                break;
            case R.id.dialog_ver3:
                SPManager.getInstance().saveProductionVersion(5);
                dismiss();
                // Only row three opens a follow-up screen, passing extra "type" as "1".
                Intent intent = new Intent(getContext(), StoreBasicFaceActivity.class);
                intent.putExtra("type", "1");
                getContext().startActivity(intent);
                break;
        }
    }

}
