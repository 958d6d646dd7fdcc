/*
 * Converts dp to px by handing the value to DisplayUtil.dip2px.
 */
package com.dramenex.agent.utils;

/**
 * dp转px
 */
public class Dp2Px {

    public static int dp2Px(int dp) {
        return DisplayUtil.dip2px(dp);
    }
}
