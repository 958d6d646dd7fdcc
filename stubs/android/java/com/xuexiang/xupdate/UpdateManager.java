// Stand-in for XUpdate's com.xuexiang.xupdate.UpdateManager: one version check through the app's HTTP service and parser, then the prompt.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {
    private static final String TAG = "XUpdate";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final XUpdate settings = XUpdate.get();
    private final Context context;
    private final String updateUrl;
    private final IUpdateParser parser;

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        parser = builder.parser;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            new UpdateManager(this).check();
        }
    }

    private void check() {
        if (settings.httpService == null) {
            fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService set"));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>(settings.params);
        if (settings.debug) Log.d(TAG, "check " + updateUrl + " " + params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                main.post(() -> onAnswer(result));
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable.getMessage()))));
            }
        };
        if (settings.isGet) {
            settings.httpService.asyncGet(updateUrl, params, callback);
        } else {
            settings.httpService.asyncPost(updateUrl, params, callback);
        }
    }

    private void onAnswer(String result) {
        if (settings.debug) Log.d(TAG, "answer " + result);
        UpdateEntity entity;
        try {
            entity = parser.parseJson(result);
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e.getMessage())));
            return;
        }
        if (entity == null || !entity.isHasUpdate()) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // A plain AlertDialog with a single update button in this stub; the library shows its own
        // update dialog, which also shows download progress.
        new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("更新", (dialog, which) -> download(entity))
                .show();
    }

    /** Downloads the package through the app's service, then hands it to the installer. */
    private void download(UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        settings.httpService.download(url, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            // Progress is dropped here, so nothing shows during the download; the library reports
            // it to the user.
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable.getMessage()))));
            }
        });
    }

    private void fail(UpdateError error) {
        if (settings.failureListener != null) settings.failureListener.onFailure(error);
    }
}
