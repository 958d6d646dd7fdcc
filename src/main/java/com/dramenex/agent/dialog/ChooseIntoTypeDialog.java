/*
 * Centered dialog in which tapping a row dismisses it and sends the matching type code, plus a
 * licence flag, to the listener set through setOnCallBackListener. Cancel, back and outside taps
 * only close it and make no callback.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramenex.agent.R;

/**
 * Asks which kind of merchant is onboarded. The type goes to StoreDataActivity as its "type" extra:
 * "1" 小微商户 (no business licence, three steps), "2" 个体工商户, "3" 企业.
 */
public class ChooseIntoTypeDialog extends DialogFragment {

    private OnCallBackListener onCallBackListener;
    public interface OnCallBackListener {
        /**
         * needLicense is false only for type "1".
         */
        void onCallBack(String type, boolean needLicense);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs before inflation because requestWindowFeature must be called before
        // the dialog gets its content. getDialog() is non-null only when the fragment is shown as
        // a dialog.
        initWindow();
        View view = inflater.inflate(R.layout.dialog_choose_into_type, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public static ChooseIntoTypeDialog newInstance() {
        return new ChooseIntoTypeDialog();
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 85 percent of the screen, truncated by the cast: a 1080-pixel-wide display
        // gives 918 pixels.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Replaces the default window background, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick({R.id.ll_type1, R.id.ll_type2, R.id.ll_type3, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Stays null for tv_cancel, so that tap only dismisses.
        String type = null;
        switch (view.getId()) {
            case R.id.ll_type1:
                type = "1";
                break;
            case R.id.ll_type2:
                type = "2";
                break;
            case R.id.ll_type3:
                type = "3";
                break;
        }
        dismiss();
        if (type != null && onCallBackListener != null) {
            // The flag comes straight from the code, so "2" and "3" give true. The dialog is
            // already dismissed when the listener runs, and with no listener set the choice is
            // dropped.
            onCallBackListener.onCallBack(type, !"1".equals(type));
        }
    }
}
