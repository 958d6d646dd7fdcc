/*
 * Checks for an 11-digit string starting with 1 then 3 to 9, such as "13812345678"; null or empty
 * gives false.
 */
package com.dramenex.agent.utils;

import android.text.TextUtils;

/**
 * 手机号验证
 */
@SuppressWarnings("unused")
public class MobileUtils {

    public static boolean isMobileNO(String mobiles) {
        if (!TextUtils.isEmpty(mobiles)) {
            String regex = "^[1][3456789]\\d{9}$";
            return mobiles.matches(regex);
        }
        return false;
    }

}
