/*
 * Offers named getters and setters over SPUtils for login, store, agent, search, rate, product and
 * speech settings, each tied to one constant in Key, through a single lazily created instance.
 * Search history is one comma-separated string of "keyword_suffix" entries, newest first, at most
 * ten, with one entry per keyword. Getters pass an empty string as default, except the speech
 * switch ("true") and the product version (-1).
 */
package com.dramenex.agent.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
public class SPManager {
    private static SPManager mInstance;

    public static SPManager getInstance() {
        // Created on the first call and reused by every later call.
        if (mInstance == null) {
            mInstance = new SPManager();
        }
        return mInstance;
    }

    /**
     * Storage key names; changing a value leaves data saved under the old name unreachable through
     * these methods.
     */
    public interface Key {
        String TOKEN = "token";
        String USER_INFO_JSON = "user_info_json";
        String PROTOCOL = "protocol";
        String STORE_BASIC = "store_basic";
        String STORE_COMPANY = "store_company";
        String STORE_INFO = "store_info";
        String DOCUMENT_TYPE = "document_type";
        String CHILD_AGENT_ID = "child_agent_id";
        String USERMOBILE = "usermobile";
        String USERPWD = "userpwd";
        String SEARCH_RECORD = "search_record";
        String RATE = "rate";
        String PRODUCTION_VERSION = "production_version";
        String PRODUCTION_INFO = "production_info";
        //语音合成用
        String SPEECHTOKEN = "speech_token";
        String SPEECHSWITCH = "speech_switch";
    }

    /**
     * 语音合成所用
     */
    public void saveSpeechSwitch(String content) {
        SPUtils.put(Key.SPEECHSWITCH, content);
    }

    public String getSpeechSwitch() {
        // The switch is stored as text, and "true" is the default passed in.
        return SPUtils.get(Key.SPEECHSWITCH, "true");
    }

    /**
     * 语音合成所用
     */
    public void saveSpeechToken(String accessToken, String expiresIn) {
        // Token and expiry are joined by an underscore, e.g. "abc" and "2592000" are stored as
        // "abc_2592000".
        SPUtils.put(Key.SPEECHTOKEN, accessToken + "_" + expiresIn);
    }

    public String getSpeechToken() {
        return SPUtils.get(Key.SPEECHTOKEN, "");
    }

    /**
     * 经纪人协议
     */
    public void saveProtocol(String content) {
        SPUtils.put(Key.PROTOCOL, content);
    }

    public String getProtocol() {
        return SPUtils.get(Key.PROTOCOL, "");
    }

    /**
     * 用户token
     */
    public void saveToken(String token) {
        SPUtils.put(Key.TOKEN, token);
    }

    public String getToken() {
        return (String) SPUtils.get(Key.TOKEN, "");
    }

    /**
     * userinfo
     */
    public void saveUserInfoJson(String json) {
        SPUtils.put(Key.USER_INFO_JSON, json);
    }

    public String getUserInfoJson() {
        return SPUtils.get(Key.USER_INFO_JSON, "");
    }

    /**
     * 基本信息
     */
    public void saveStoreBasic(String json) {
        SPUtils.put(Key.STORE_BASIC, json);
    }

    public String getStoreBasic() {
        return SPUtils.get(Key.STORE_BASIC, "");
    }

    /**
     * 企业信息
     */
    public void saveStoreCompany(String json) {
        SPUtils.put(Key.STORE_COMPANY, json);
    }

    public String getStoreCompany() {
        return SPUtils.get(Key.STORE_COMPANY, "");
    }

    /**
     * 上传详情信息
     */
    public void saveStoreInfo(String json) {
        SPUtils.put(Key.STORE_INFO, json);
    }

    public String getStoreInfo() {
        return SPUtils.get(Key.STORE_INFO, "");
    }

    /**
     * 经纪人agent_id
     */
    public void saveChildAgentId(String agentId) {
        SPUtils.put(Key.CHILD_AGENT_ID, agentId);
    }

    public String getChildAgentId() {
        return SPUtils.get(Key.CHILD_AGENT_ID, "");
    }


    /**
     * 保存注册成功后登录时用
     */
    public void saveUserMobile(String mobile) {
        SPUtils.put(Key.USERMOBILE, mobile);
    }

    public String getUserMobile() {
        return SPUtils.get(Key.USERMOBILE, "");
    }

    /**
     * 保存注册成功后登录时用
     */
    public void saveUserPwd(String pwd) {
        SPUtils.put(Key.USERPWD, pwd);
    }

    public String getUserPwd() {
        return SPUtils.get(Key.USERPWD, "");
    }


    /**
     * 获取搜索记录
     */
    public String getSearchRecord() {
        return (String) SPUtils.get(Key.SEARCH_RECORD, "");
    }

    /**
     * 保存搜索记录
     */
    public void saveSearchRecord(String word) {
        // Entries are matched by the part before the first underscore, so "shoe_1" replaces an
        // older "shoe_7"; e.g. stored "a_1,b_2," and word "b_3" drop "b_2" and store "b_3,a_1,".
        String history = getSearchRecord();
        if (TextUtils.isEmpty(history)) {
            // The very first entry is stored without a trailing comma; later saves put a comma
            // after every entry, and split(",") ignores the trailing one.
            SPUtils.put(Key.SEARCH_RECORD, word);
        } else {
            String[] historys = history.split(",");
            List<String> listWord = new ArrayList<>();
            Collections.addAll(listWord, historys);
            String word_keyword = word.split("_")[0];
            String word_lastWord = "";
            // 查找是否存在

            for (int i = 0; i < listWord.size(); i++) {
                // If several entries share the keyword, the last one found is remembered, but
                // remove then deletes the first entry equal to it.
                if (listWord.get(i).split("_")[0].equals(word_keyword)) {
                    word_lastWord = listWord.get(i);
                }
            }
            // 如果存在则删除
            if (!TextUtils.isEmpty(word_lastWord)) {
                listWord.remove(word_lastWord);
            }
            // 列表中始终最多者只保留10条记录
            if (listWord.size() >= 10) {
                // 删除最后一条记录
                listWord.add(0, word);
                // With ten or more entries left, the new word goes in front and the last entry is
                // dropped, so 10 entries become 11 and then 10 again.
                listWord.remove((listWord.size() - 1));
            } else {
                listWord.add(0, word);
            }
            // 重新拼装字符串
            StringBuilder sb = new StringBuilder();
            for (String str : listWord) {
                sb.append(str).append(",");
            }
            SPUtils.put(Key.SEARCH_RECORD, sb.toString());
        }
    }

    /**
     * 删除某一条搜索记录
     */
    public void deleteSearchRecord(String word) {
        String history = getSearchRecord();
        if (!TextUtils.isEmpty(history)) {
            String[] historys = history.split(",");
            List<String> listWord = new ArrayList<>();
            Collections.addAll(listWord, historys);
            // Removes the first entry equal to the whole word, suffix included, not matched by
            // keyword; e.g. "a_1," minus "a_1" stores an empty string.
            listWord.remove(word);
            // 重新拼装字符串
            StringBuilder sb = new StringBuilder();
            for (String str : listWord) {
                sb.append(str).append(",");
            }
            SPUtils.put(Key.SEARCH_RECORD, sb.toString());
        }
    }

    /**
     * 退出登录
     */
    public void logOffRemove() {
        // Only the token is removed; user info, saved mobile, password and all other keys stay.
        remove(Key.TOKEN);
    }

    public void remove(String key) {
        SPUtils.remove(key);
    }

    /**
     * 存储费率参数
     */
    public void saveRate(String rate) {
        SPUtils.put(Key.RATE, rate);
    }

    /**
     * 获取费率参数
     */
    public String getRate() {
        return SPUtils.get(Key.RATE, "");
    }

    /**
     * 产品版本号
     */
    public void saveProductionVersion(int version) {
        SPUtils.put(Key.PRODUCTION_VERSION, version);
    }

    public int getProductionVersion() {
        // The stored value is cast to int, and -1 is the default passed in.
        return (int) SPUtils.get(Key.PRODUCTION_VERSION, -1);
    }


    /**
     * 存储产品类型列表（服务中的）
     */
    public void saveProductionTypeList(String info) {
        SPUtils.put(Key.PRODUCTION_INFO, info);
    }

    /**
     * 获取产品类型列表（服务中的）
     */
    public String getProductionTypeList() {
        return SPUtils.get(Key.PRODUCTION_INFO, "");
    }
}
