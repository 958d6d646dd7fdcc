/*
 * Reads this app's version code and version name from the package manager. Both go through one
 * shared lookup, which yields null when the package is not found. Callers get 0 or an empty string
 * instead of an exception.
 */
package com.dramenex.agent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class VersionUtil {

    /** versionCode of this app; 0 when unknown */
    @SuppressWarnings("deprecation")
    public static int packageCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** versionName of this app; "" when unknown */
    public static String packageName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package with no extra flags. NameNotFoundException is turned into
     * null for the two methods above.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
