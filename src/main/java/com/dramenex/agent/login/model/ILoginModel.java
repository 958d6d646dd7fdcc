/*
 * Contract for the four account requests of the login screens: password login, SMS code sending,
 * registration and password reset. Results arrive later through the DataCallBack; login yields a
 * LoginBean, the other three a bare BaseResponseBean.
 */
package com.dramenex.agent.login.model;

import com.dramenex.agent.base.DataCallBack;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.bean.LoginBean;

/**
 * Log in, SMS codes, registration and password reset.
 */
public interface ILoginModel {
    void requestLoginByPwd(String mobile, String password, String deviceId, DataCallBack<LoginBean> callBack);

    void requestSendVerifyCode(String mobile, String type, DataCallBack<BaseResponseBean> callBack);

    void requestRegister(String nickname, String name, String idCard, String mobile, String code, String password, String rePassword, DataCallBack<BaseResponseBean> callBack);

    void requestForgetPassword(String mobile, String code, String password, String type, DataCallBack<BaseResponseBean> callBack);
}
