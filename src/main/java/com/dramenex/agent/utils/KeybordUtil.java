/*
 * Wraps InputMethodManager to show or hide the soft keyboard for a given view and to estimate
 * whether it is showing; each method looks up the service from the passed context on every call,
 * so nothing is cached or shared between calls.
 */
package com.dramenex.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeybordUtil {

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText mEditText, Context context) {
        // Asks for the keyboard for this field with SHOW_FORCED, then also calls toggleSoftInput
        // with SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide flag.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText mEditText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token, so the view must be attached to a window; flag
        // 0 puts no extra condition on hiding.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 检测软键盘是否显示
     */
    public static boolean isSoftInputShow(Activity activity) {
        // The result comes only from three checks: the decor view exists, the input method manager
        // reports itself active, and the window has a focused view; the keyboard's size on screen
        // is never measured.
        return activity.getWindow().peekDecorView() != null &&
                ((InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE)).isActive()
                && activity.getWindow().getCurrentFocus() != null;
    }
}
