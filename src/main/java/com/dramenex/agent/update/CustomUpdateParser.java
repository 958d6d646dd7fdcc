/*
 * XUpdate parser that turns the version-check answer into an UpdateEntity. It starts with
 * hasUpdate false and returns that unchanged for any unreadable or non-200 answer. Otherwise it
 * compares the numeric version with the installed code and copies the force flag, download URL and
 * notes into the entity.
 */
package com.dramenex.agent.update;

import android.text.TextUtils;

import com.dramenex.agent.MyApplication;
import com.dramenex.agent.bean.VersionBean;
import com.dramenex.agent.utils.JsonUtils;
import com.dramenex.agent.utils.VersionUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * 解析版本检查接口：{"code":"200","data":{"version":"2.1.0","force_update":0,
 * "download_url":"...","update_content":"..."}}。版本号去掉点后与本地versionCode比较。
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) {
        UpdateEntity entity = new UpdateEntity().setHasUpdate(false);
        VersionBean bean = JsonUtils.parse(json, VersionBean.class);
        if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null
                || TextUtils.isEmpty(bean.getData().getVersion())) {
            return entity;
        }
        String version = bean.getData().getVersion();
        int versionCode;
        try {
            // Example: "2.1.0" becomes 210. A version containing any non-digit other than a dot
            // fails to parse here and is treated as no update.
            versionCode = Integer.parseInt(version.replace(".", ""));
        } catch (NumberFormatException e) {
            return entity;
        }
        // The package URL and notes are not part of VersionBean; read them from the raw answer.
        JSONObject data;
        try {
            // Any failure in this second parse also falls back to no update.
            data = new JSONObject(json).getJSONObject("data");
        } catch (Exception e) {
            return entity;
        }
        return entity
                .setHasUpdate(versionCode > VersionUtil.packageCode(MyApplication.getContext()))
                .setForce(bean.getData().getForce_update() == 1)
                .setVersionName(version)
                .setVersionCode(versionCode)
                .setDownloadUrl(data.optString("download_url"))
                .setUpdateContent(data.optString("update_content"));
    }
}
