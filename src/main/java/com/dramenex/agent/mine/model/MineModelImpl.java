/*
 * Sends the Mine tab's POST calls through RetrofitHelper.request and relays each answer to a
 * DataCallBack. User info and parent mobile each have their own typed observer, for UserInfoBean
 * and ParentMobileBean. Unbinding the device id, logging out and deregistering share the private
 * request helper, which decodes into BaseResponseBean. This class calls RetrofitHelper.request
 * rather than the requests method that LoginModelImpl uses. It implements no interface, so callers
 * hold the class itself.
 */
package com.dramenex.agent.mine.model;

import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.ParentMobileBean;
import com.dramenex.agent.bean.UserInfoBean;
import com.dramenex.agent.retorfit_manager.ResponseObserver;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Network model of the Mine tab: my user info, my parent agent, log out and deregistration. A
 * failure toasts the server message and reaches callBack.onFailed.
 */
public class MineModelImpl {

    /**
     * The logged-in agent's user info.
     */
    public void requestMine(final DataCallBack<UserInfoBean> callBack) {
        String url = "index.php/agent/Mine/index";
        // An empty, non-null map is passed, so the request carries no parameters of its own.
        RetrofitHelper.getInstance().request(MethodType.POST, url, new HashMap<>(), new ResponseObserver<UserInfoBean>() {
            @Override
            public void onSuccessful(UserInfoBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(UserInfoBean data, String msg, String code) {
                ToastUtil.showShort(msg);
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * The mobile of the given agent's parent.
     */
    public void requestGetParentMobile(int agentId, final DataCallBack<ParentMobileBean> callBack) {
        String url = "index.php/agent/Mine/getParentMobile";
        Map<String, Object> map = new HashMap<>();
        // agentId is boxed to an Integer here, unlike the String id that requestLoginOut sends.
        map.put("agent_id", agentId);
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<ParentMobileBean>() {
            @Override
            public void onSuccessful(ParentMobileBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(ParentMobileBean data, String msg, String code) {
                ToastUtil.showShort(msg);
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * Unbinds the push device id from the account.
     */
    public void requestUnBindDeviceId(String deviceId, final DataCallBack<BaseResponseBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        request("index.php/agent/Mine/unBindDeviceId", map, callBack);
    }

    /**
     * Logs the agent with this id out: the token stops working.
     */
    public void requestLoginOut(String id, final DataCallBack<BaseResponseBean> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // This path sits under agent/Login, not agent/Mine, although the call is made from this
        // class.
        request("index.php/agent/Login/loginOut", map, callBack);
    }

    /**
     * Deregisters the account: it can no longer log in.
     */
    public void requestLoginOutAccount(final DataCallBack<BaseResponseBean> callBack) {
        // Empty map: no account id is sent with this call.
        request("index.php/agent/Mine/loginOutAccount", new HashMap<>(), callBack);
    }

    /**
     * Shared by the three BaseResponseBean calls. The toast is shown before onFailed, so the user
     * sees msg even when the caller's failure handler does nothing.
     */
    private void request(String url, Map<String, Object> map, final DataCallBack<BaseResponseBean> callBack) {
        RetrofitHelper.getInstance().request(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
            @Override
            public void onSuccessful(BaseResponseBean data, String msg) {
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(BaseResponseBean data, String msg, String code) {
                ToastUtil.showShort(msg);
                callBack.onFailed(code, msg);
            }
        });
    }
}
