/*
 * Turns a raw HTTP body into a typed result and routes it to one callback: code 200 to
 * onSuccessful, 300 to onReLogin, anything else to onFailure. Transport errors are mapped to fixed
 * messages by matching text in the exception message. Subclasses supply the callbacks plus the
 * bean type as the generic argument, which is recovered by reflection.
 */
package com.dramenex.agent.retorfit_manager;

import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.event.ReLoginEvent;
import com.dramenex.agent.utils.JsonUtils;
import com.dramenex.agent.utils.LogUtils;
import com.dramenex.agent.widget.ViewLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public abstract class ResponseObserver<T extends BaseResponseBean> implements Observer<ResponseBody>, IBaseResponse<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it can be read only once; the JSON is kept in a local
            // for both parse attempts below.
            String json = responseBody.string();
            LogUtils.e("json=", json);
            T parseBean = getParseBean(json);
            ViewLoading.dismissProgress();
            // When the typed parse yields nothing, the JSON is parsed again as the base bean so a
            // re-login code or server message can still be reported; these local failures carry
            // code 4402, while transport errors in onError carry 4401.
            if (parseBean==null){
                BaseResponseBean parseResponseBean = getParseResponseBean(json);
                if(parseResponseBean!=null){
                    if ("300".equals(parseResponseBean.getCode())) {
                        onReLogin(null, parseResponseBean.getMsg());
                    } else {
                        onFailure(null, parseResponseBean.getMsg(),"4402");
                    }
                }else{
                    onFailure(null, "数据异常","4402");
                }
                return;
            }
            if ("300".equals(parseBean.getCode())) {
                onReLogin(parseBean, parseBean.getMsg());
            } else {
                if ("200".equals(parseBean.getCode())) {
                    onSuccessful(parseBean, parseBean.getMsg());
                } else {
                    onFailure(parseBean, parseBean.getMsg(),parseBean.getCode());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ViewLoading.dismissProgress();
            onFailure(null, "数据异常","4402");
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewLoading.dismissProgress();
        String message = e.getMessage() == null ? "" : e.getMessage();
        if (message.contains("HTTP 413 Request Entity Too Large")) {
            onFailure(null, "上传文件过大","4401");
        } else if (message.contains("HTTP 500 Internal Server Error")) {
            onFailure(null, "服务器内部错误","4401");
        } else if (message.contains("Field map contained null value")) {
            onFailure(null, "传入参数有误","4401");
        } else if (message.contains("HTTP 502 Bad Gateway")) {
            onFailure(null, "HTTP 502 Bad Gateway","4401");
        } else if (message.contains("timeout")) {
            onFailure(null, "网络连接失败，请更换网络再试！","4401");
        } else if (message.contains("HTTP 404 Not Found")) {
            onFailure(null, "服务器请求错误","4401");
        } else {
            onFailure(null, "网络不可用","4401");
        }
        // onComplete is called by hand because RxJava delivers either onError or onComplete to an
        // Observer, never both.
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    private T getParseBean(String json) {
        // Requires the runtime class to be a direct subclass with a concrete type argument, as in
        // new ResponseObserver<StatisticsBean>(){}, where types[0] is StatisticsBean.class; a raw
        // or further generic subclass makes these casts fail.
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        Type type = types[0];
        return JsonUtils.parse(json, (Class<T>) type);
    }
    private BaseResponseBean getParseResponseBean(String json) {
        return JsonUtils.parse(json, BaseResponseBean.class);
    }

    @Override
    public void onReLogin(T result, String msg) {
        EventBus.getDefault().post(new ReLoginEvent());
    }
}
