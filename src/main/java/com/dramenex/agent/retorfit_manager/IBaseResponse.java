/*
 * Callbacks a response observer calls with the parsed bean: success, failure with code, or
 * re-login.
 */
package com.dramenex.agent.retorfit_manager;

import com.dramenex.agent.bean.BaseResponseBean;

public interface IBaseResponse<T extends BaseResponseBean> {
    void onSuccessful(T result, String msg);
    void onFailure(T result, String msg,String code);
    void onReLogin(T result, String msg);
}
