package com.dramenex.agent.base;

/**
 * Result of a model request: the parsed bean, or the failure's code and message.
 */
public interface DataCallBack<T> {
    void onSuccessful(T data);

    void onFailed(String code, String msg);
}
