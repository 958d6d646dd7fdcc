package com.dramenex.agent;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * The application: keeps its instance for the static accessors and gives the common request
 * parameters that RetrofitHelper and the update check send with every call.
 */
public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The push service gives the device id that goes with the login.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static String getClient_type() {
        return "android";
    }

    public static String getClient_version() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getIs_weixin() {
        return "0";
    }

    public static String getOem_app_id() {
        return "1";
    }

    public static String getOem_no() {
        return "1";
    }
}
