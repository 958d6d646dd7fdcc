/*
 * Checks runtime permissions against the application context, requests them for one activity
 * through RxPermissions, collects the denied names and reports once after every answer has
 * arrived, and can show a dialog that leads to the app's system settings page.
 * requestPermissionsEach resets the shared counters and rejection list, so the listener should be
 * set before calling it, and a new request should start only after the previous result.
 */
package com.dramenex.agent.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dramenex.agent.MyApplication;
import com.dramenex.agent.base.BaseActivity;
import com.dramenex.agent.widget.CommonDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class PermissionsManager {

    /**
     * Names denied in the current request; the listener receives this same list, which the next
     * request clears.
     */
    private List<String> rejectList;
    private OnPermissionResultListener resultListener;
    /**
     * Answers received so far against permissions requested; the listener fires when the two
     * become equal.
     */
    private int permissionsBackNum = 0;
    private int permissionsNum = 0;
    private FragmentActivity activity;
    private RxPermissions rxPermissions;
    private CommonDialog.Builder dialogBuild;

    public PermissionsManager(FragmentActivity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(activity);
    }

    public void setResultListener(OnPermissionResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 检查权限
     */
    public static boolean checkPermissions(String... permissions) {
        // True only if every permission is granted; a null or empty array, or any empty name,
        // gives false.
        if (permissions == null || permissions.length == 0) return false;
        for (String permission : permissions) {
            if (!checkPermissions(permission)) return false;
        }
        return true;
    }

    public static boolean checkPermissions(String permission) {
        if (TextUtils.isEmpty(permission)) return false;
        return ContextCompat.checkSelfPermission(MyApplication.getContext(),
                permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求所有权限
     */

    public void requestPermissionsEach(String... permissions) {
        permissionsNum = permissions.length;
        permissionsBackNum = 0;
        if (rejectList == null) {
            rejectList = new ArrayList<>();
        } else {
            rejectList.clear();
        }
        // requestEach emits one Permission per requested name, so counting onNext calls shows when
        // the last answer has arrived; errors and completion are ignored.
        rxPermissions.requestEach(permissions)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Permission permission) {
                        permissionsBackNum++;
                        String pName = permission.name;
                        if (!permission.granted) rejectList.add(pName);
                        // The result goes out only if a listener is set when the last answer
                        // arrives; e.g. three requested with one denied calls
                        // permissionResult(false, [that name]).
                        if (permissionsBackNum == permissionsNum && resultListener != null) {
                            boolean granted = rejectList == null || rejectList.size() == 0;
                            resultListener.permissionResult(granted, rejectList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //跳转到权限设置页面
    private void skipToPermissionSetting(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The settings screen returns through the activity's onActivityResult with
        // BaseActivity.REQUEST_PERMISSION_SETTING as its request code.
        activity.startActivityForResult(intent, BaseActivity.REQUEST_PERMISSION_SETTING);
    }

    public void showDialog() {
        // Each call builds a new non-cancelable dialog and replaces dialogBuild; confirming closes
        // it and opens the app details settings, while cancelling only closes it.
        dialogBuild = new CommonDialog.Builder(activity);
        dialogBuild.setTitle("权限被禁用");
        dialogBuild.setMessage("权限被禁用，导致APP功能无法正常使用，是否重新开启权限");
        dialogBuild.setPositiveButton("确定", view -> {
            dialogBuild.dismiss();
            skipToPermissionSetting(activity);
        });
        dialogBuild.setNegativeButton("取消", view -> dialogBuild.dismiss());
        dialogBuild.setCancelable(false);
        dialogBuild.show();
    }

    /**
     * ok is true exactly when no requested permission was denied; rejectList holds the denied
     * names in answer order.
     */
    public interface OnPermissionResultListener {
        void permissionResult(boolean ok, List<String> rejectList);
    }
}
