/*
 * Reads the active network from ConnectivityManager through the application context and reports
 * whether it is connected and which of three coded types it is, with 0 meaning no active network
 * or an unrecognised type.
 */
package com.dramenex.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 网络工具类
 */
@SuppressWarnings("unused")
public class NetworkUtil {

    public final static int NETTYPE_WIFI = 0x01;
    public final static int NETTYPE_CMWAP = 0x02;
    public final static int NETTYPE_CMNET = 0x03;


    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager != null
                ? mConnectivityManager.getActiveNetworkInfo() : null;
        if (mNetworkInfo != null) {
            // A network that is still connecting already counts as connected.
            return mNetworkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    public static int getNetworkType(Context context) {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo() : null;
        if (networkInfo == null) {
            return netType;
        }
        // Mobile networks are split by their extra info: "cmnet" in any letter case gives 3, any
        // other non-empty value gives 2, and empty extra info leaves 0; Wi-Fi gives 1, and other
        // types such as Ethernet give 0.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (!TextUtils.isEmpty(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }
}
