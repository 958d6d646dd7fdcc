/*
 * A dialog with a title, a message and two text buttons, made and set up only through its nested
 * Builder. The builder creates the dialog and inflates its layout in its constructor. It keeps the
 * inner views in protected fields so subclasses can change them, and each setter writes to those
 * views directly. Showing and dismissing go through the builder, which checks the activity and
 * dialog state first.
 */
package com.dramenex.agent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dramenex.agent.R;

/**
 * 通用提示弹窗（标题 + 内容 + 取消/确定）
 */
public class CommonDialog extends Dialog {

    /**
     * Private, so instances come only from the Builder.
     */
    private CommonDialog(Activity activity) {
        super(activity);
    }

    /**
     * Builds the dialog at once, so buttons can still be changed after show(). A button's
     * listener does not dismiss by itself.
     */
    public static class Builder {

        protected final Activity activity;
        protected final CommonDialog dialog;
        protected final TextView tvTitle;
        protected final TextView tvMessage;
        protected final TextView tvNegative;
        protected final TextView tvPositive;
        protected final View buttonDivider;

        public Builder(Activity activity) {
            this.activity = activity;
            dialog = new CommonDialog(activity);
            // Must come before setContentView: Android refuses window feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(activity, R.layout.dialog_common, null);
            dialog.setContentView(view);
            tvTitle = view.findViewById(R.id.cd_title);
            tvMessage = view.findViewById(R.id.cd_message);
            tvNegative = view.findViewById(R.id.cd_negative);
            tvPositive = view.findViewById(R.id.cd_positive);
            buttonDivider = view.findViewById(R.id.cd_button_divider);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width is 80% of the screen width; for example a 1080 px screen gives 864 px.
                lp.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setAttributes(lp);
            }
        }

        /**
         * setTitle is the only code here that makes the title visible, and it does so on every
         * call.
         */
        public void setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        public void setMessage(String message) {
            tvMessage.setText(message);
        }

        /**
         * The listener replaces the button's click handling, so the caller must dismiss the dialog
         * in it if wanted.
         */
        public void setPositiveButton(String text, View.OnClickListener listener) {
            tvPositive.setText(text);
            tvPositive.setOnClickListener(listener);
        }

        public void setNegativeButton(String text, View.OnClickListener listener) {
            tvNegative.setText(text);
            tvNegative.setOnClickListener(listener);
        }

        public void setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        /**
         * No dialog is shown for a finishing activity.
         */
        public void show() {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        }

        /**
         * Dismisses only a showing dialog, so calling it twice is harmless.
         */
        public void dismiss() {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
