/*
 * OkHttp interceptor that passes each request to the rest of the chain unchanged and returns its
 * response.
 */
package com.dramenex.agent.retorfit_manager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpResultInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        return chain.proceed(request);
    }
}
