// Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate: the global settings (params, HTTP service, failure listener) of the update check.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    final Map<String, Object> params = new LinkedHashMap<>();
    boolean debug;
    boolean isGet;
    IUpdateHttpService httpService;
    OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    /** A check that posts the global params to an update URL and prompts when there is a newer version. */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /** Logs each check and its answer. */
    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Accepted; the stand-in checks on any network. */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /** Accepted; the stand-in always prompts (no automatic download). */
    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    /** Accepted; the stand-in never installs silently. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    /** The settings above apply to every later check; there is nothing else to start. */
    public void init(Application application) {
    }
}
