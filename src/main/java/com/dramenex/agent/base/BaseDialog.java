package com.dramenex.agent.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog that shows the given layout in the given theme; callers find its views with
 * findViewById.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
