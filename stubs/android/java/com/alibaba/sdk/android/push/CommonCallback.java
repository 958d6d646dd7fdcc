// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push): a sign-in-like outside service.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
