/*
 * Builds one POST parameter map per account request and passes it to RetrofitHelper.requests with
 * a ResponseObserver that relays the outcome to the caller's DataCallBack. Login decodes into
 * LoginBean through its own observer. Code sending, registration and reset share the private
 * requests helper, which decodes into BaseResponseBean. The map keys, not the Java parameter
 * names, are what gets sent: rePassword goes out as repassword and idCard as id_card.
 */
package com.dramenex.agent.login.model;

import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.LoginBean;
import com.dramenex.agent.retorfit_manager.ResponseObserver;
import com.dramenex.agent.retorfit_manager.RetrofitHelper;
import com.dramenex.agent.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Network model of the login screens. These requests are signed (RetrofitHelper.requests). A
 * failure toasts the server message and reaches callBack.onFailed.
 */
public class LoginModelImpl implements ILoginModel {

    /**
     * Logs in by mobile and password; the push device id is bound to the account.
     */
    @Override
    public void requestLoginByPwd(String mobile, String password, String deviceId, final DataCallBack<LoginBean> callBack) {
        String url = "index.php/agent/Login/loginByPwd";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("device_id", deviceId);
        // Login keeps its own observer instead of using the requests helper, because that helper
        // is fixed to BaseResponseBean and this call needs a LoginBean.
        RetrofitHelper.getInstance().requests(MethodType.POST, url, map, new ResponseObserver<LoginBean>() {
            @Override
            public void onSuccessful(LoginBean data, String msg) {
                // Only data is passed on; the msg that comes with a successful answer is dropped.
                callBack.onSuccessful(data);
            }

            @Override
            public void onFailure(LoginBean data, String msg, String code) {
                // The toast is shown here, before onFailed runs, so the caller's failure handler
                // runs after the user has already seen msg.
                ToastUtil.showShort(msg);
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * Sends an SMS code: type "0" to register or add an agent, "1" to reset the password.
     */
    @Override
    public void requestSendVerifyCode(String mobile, String type, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Login/sendVerifyCode";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        // This goes through requests(), so it gets the same POST, signing and failure handling as
        // registration and reset.
        requests(url, map, callBack);
    }

    @Override
    public void requestRegister(String nickname, String name, String idCard, String mobile, String code, String password, String rePassword, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Login/register";
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("name", name);
        map.put("id_card", idCard);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        // Both password entries are sent as typed. Nothing here checks that they match, so any
        // comparison is left to the caller or the server.
        map.put("repassword", rePassword);
        requests(url, map, callBack);
    }

    @Override
    public void requestForgetPassword(String mobile, String code, String password, String type, final DataCallBack<BaseResponseBean> callBack) {
        String url = "index.php/agent/Login/forgetPassword";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        map.put("type", type);
        requests(url, map, callBack);
    }

    /**
     * Common path for the three requests whose answer carries no typed data. On success callBack
     * gets the decoded body; on failure it gets the server code and msg after the toast.
     */
    private void requests(String url, Map<String, Object> map, final DataCallBack<BaseResponseBean> callBack) {
        RetrofitHelper.getInstance().requests(MethodType.POST, url, map, new ResponseObserver<BaseResponseBean>() {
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
