package com.dramenex.agent.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dramenex.agent.MyApplication;

/**
 * Toast工具类
 */
public class ToastUtil {

    private static Toast toast;

    /**
     * Short toast on the app context; callable from any thread. A new text replaces the shown one.
     */
    public static void showShort(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showShort(msg));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
