/*
 * Shows a loading dialog with a message over an activity and dismisses it again. Back and outside
 * taps cannot close the dialog. The one dialog is kept in a static field. Each show first
 * dismisses the previous dialog, and dismissProgress clears the field before deciding whether the
 * window can still be dismissed.
 */
package com.dramenex.agent.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dramenex.agent.R;

/**
 * 加载中弹窗：一次只显示一个
 */
public class ViewLoading {

    /**
     * The dialog currently shown, or null.
     */
    private static Dialog dialog;

    public static void showProgress(Activity activity) {
        showProgress(activity, "加载中...");
    }

    public static void showProgress(Activity activity, String msg) {
        // Runs before the activity check, so an earlier dialog goes away even when no new one can
        // be shown.
        dismissProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog loading = new Dialog(activity);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_view_loading, null);
        ((TextView) view.findViewById(R.id.loadingText)).setText(msg);
        loading.setContentView(view);
        Window window = loading.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 leaves the screen behind undimmed.
            window.setDimAmount(0f);
        }
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        loading.show();
        // Stored only after show, so a null or finishing activity leaves the field null.
        dialog = loading;
    }

    /** Safe when nothing is shown or the owning activity is gone. */
    public static void dismissProgress() {
        Dialog loading = dialog;
        // Cleared before the checks, so a dialog that can no longer be dismissed is still
        // forgotten.
        dialog = null;
        if (loading == null || !loading.isShowing()) {
            return;
        }
        // The dialog was built with an Activity, which Dialog keeps as owner. Once that activity
        // is destroyed its window is gone and dismissing is skipped.
        Activity owner = loading.getOwnerActivity();
        if (owner != null && owner.isDestroyed()) {
            return;
        }
        try {
            loading.dismiss();
        } catch (IllegalArgumentException e) {
            // window already detached
        }
    }
}
