/*
 * Reads the screen width in pixels from the given context's display metrics.
 */
package com.dramenex.agent.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /** Screen width in px */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
