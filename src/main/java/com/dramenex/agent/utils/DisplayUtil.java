package com.dramenex.agent.utils;

import com.dramenex.agent.MyApplication;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    /** dp to px with the app's screen density, rounded */
    public static int dip2px(int dp) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
