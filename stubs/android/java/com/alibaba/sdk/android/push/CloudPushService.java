// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push): registering always succeeds and
// gives a stable device id, kept in the app's preferences.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {
    private Context context;

    public void register(Context context, CommonCallback callback) {
        this.context = context.getApplicationContext();
        callback.onSuccess(getDeviceId());
    }

    /** The device id, or "" before register. */
    public String getDeviceId() {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
