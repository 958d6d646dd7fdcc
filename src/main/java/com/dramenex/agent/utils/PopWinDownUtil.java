/*
 * Shows a given content view in a popup directly below an EditText, as wide as the field, and
 * hides it again. The popup is built once in the constructor and reused by every show and hide.
 * Callers can ask isShowing to toggle it.
 */
package com.dramenex.agent.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * 输入框下方的下拉弹窗
 */
public class PopWinDownUtil {

    private final Activity activity;
    private final EditText anchor;
    private final PopupWindow popupWindow;

    public PopWinDownUtil(Activity activity, View contentView, EditText anchor) {
        this.activity = activity;
        this.anchor = anchor;
        // Not focusable, so the field keeps the keyboard while the list shows.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background together with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    /** Drops the list under the field, as wide as the field. */
    public void show() {
        // Nothing is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // The field's width is read at each show, so a field that changed size since the last show
        // still lines up.
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
