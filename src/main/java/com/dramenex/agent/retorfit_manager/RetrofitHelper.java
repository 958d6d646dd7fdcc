/*
 * Builds one shared Retrofit instance over OkHttp and offers request helpers that choose a BaseApi
 * call by method type, optionally add common client parameters or a SHA-256 signature, and
 * subscribe a ResponseObserver. Every helper ends in subscribeOn, which runs the call on the IO
 * scheduler and delivers results on the Android main thread. The instance is created lazily by
 * getInstance, and its BaseApi proxy is fixed at construction.
 */
package com.dramenex.agent.retorfit_manager;

import android.util.Log;

import com.dramenex.agent.BuildConfig;
import com.dramenex.agent.MyApplication;
import com.dramenex.agent.appconst.MethodType;
import com.dramenex.agent.bean.BaseResponseBean;
import com.dramenex.agent.utils.JsonUtils;
import com.dramenex.agent.utils.SPManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly constructed instance.
     */
    private volatile static RetrofitHelper mInstance;
    private final BaseApi baseApi;
    private Retrofit retrofit = null;

    /**
     * All three timeouts are applied in seconds, so each is 500 seconds.
     */
    private static long connectTimeout = 500;
    private static long readTimeout = 500;
    private static long writeTimeout = 500;

    /**
     * 构造方法
     */
    public RetrofitHelper() {

        // The base URL comes from the agent.base.url system property with a built-in fallback;
        // relative @Url paths such as index.php/agent/Report/statistics resolve against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("agent.base.url", "https://pay-agent.example/"))
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        baseApi = retrofit.create(BaseApi.class);
    }

    private OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds; release builds log
        // nothing from this interceptor.
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)//设置写入的超时时间
                .readTimeout(readTimeout, TimeUnit.SECONDS)//设置读取的超时时间
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true);//失败重试
        return builder.build();
    }

    /**
     * 单例模式
     */
    public static RetrofitHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 无参数请求
     *
     * @param methodType methodType
     * @param url        url
     * @param observer   observer
     * @param <T>        <T>
     */
    public <T> void request(MethodType methodType, String url, ResponseObserver<? extends BaseResponseBean> observer) {
        Observable<ResponseBody> observable = null;
        // A method type other than the four handled leaves observable null, and subscribeOn then
        // returns without calling the observer at all.
        if (MethodType.GET == methodType) {
            observable = baseApi.executeGet(url);
        } else if (MethodType.POST == methodType) {
            observable = baseApi.executePost(url);
        } else if (MethodType.PUT == methodType) {
            observable = baseApi.executePut(url);
        } else if (MethodType.DELETE == methodType) {
            observable = baseApi.executeDelete(url);
        }
        subscribeOn(observable, observer);
    }

    /**
     * 带公共参数的请求
     *
     * @param methodType methodType
     * @param url        url
     * @param params     params
     * @param observer   observer
     * @param <T>        <T>
     */
    public <T> void request(MethodType methodType, String url, Map<String, Object> params, ResponseObserver<? extends BaseResponseBean> observer) {
        // A null or empty map is replaced by a new one; a non-empty caller map is modified in
        // place and keeps the added common fields after the call.
        if (params == null || params.size() == 0) {
            params = new HashMap<>();
        }
        // If any of these getters returns null, Retrofit rejects the map and the observer gets
        // onError instead of a response.
        params.put("access_token", SPManager.getInstance().getToken());
        params.put("client_type", MyApplication.getClient_type());
        params.put("client_version", MyApplication.getClient_version());
        params.put("is_weixin", MyApplication.getIs_weixin());
        params.put("oem_app_id", MyApplication.getOem_app_id());

        Observable<ResponseBody> observable = null;
        // Logs the URL joined to the message_no parameter, which prints null when the caller
        // supplied none.
        Log.e("json====", url + params.get("message_no"));
        if (MethodType.GET == methodType) {
            observable = baseApi.executeGet(url, params);
        } else if (MethodType.POST == methodType) {
            observable = baseApi.executePost(url, params);
        } else if (MethodType.PUT == methodType) {
            observable = baseApi.executePut(url, params);
        } else if (MethodType.DELETE == methodType) {
            observable = baseApi.executeDelete(url, params);
        }
        subscribeOn(observable, observer);
    }

    /**
     * 带签名的POST请求：参数按键排序后拼接并做SHA256签名
     */
    public <T> void requests(MethodType methodType, String url, Map<String, Object> params, ResponseObserver<? extends BaseResponseBean> observer) {
        if (params == null || params.size() == 0) {
            params = new HashMap<>();
        }
        params.put("access_token", SPManager.getInstance().getToken());
        params.put("client_type", MyApplication.getClient_type());
        params.put("client_version", MyApplication.getClient_version());
        params.put("is_weixin", MyApplication.getIs_weixin());
        params.put("oem_app_id", MyApplication.getOem_app_id());
        // The signing string follows the order JsonUtils.sortMap returns, each entry as key=value
        // then &; entries x=1 and y=2 in that order give x=1&y=2& before the constant suffix is
        // appended and hashed.
        List<Map.Entry<String, Object>> list = JsonUtils.sortMap(params);
        StringBuilder stringMap= new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String key=list.get(i).getKey();
            Object value=list.get(i).getValue();
            stringMap.append(key).append("=").append(value).append("&");
        }
        String sign = JsonUtils.getSHA256(stringMap+ "YOUR_SIGN_SECRET");
        // sign is added after hashing, so it is not part of its own input.
        params.put("sign", sign);
        Log.e("ssss=",sign);

        // This helper always sends a form-encoded POST, whatever methodType is passed.
        Observable<ResponseBody> observable = baseApi.executePost(url, params);
        subscribeOn(observable, observer);
    }

    /**
     * 上传图片
     */
    public <T> void uploadImg(MethodType methodType, String url, String path, ResponseObserver<? extends BaseResponseBean> observer) {
        //传过来的file
        File file = new File(path);
        //多部类型
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        //包装完成并上传
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("_file", file.getName(), requestFile);
        // The file at path is sent as one multipart part named _file with type image/jpg; unlike
        // request, no token or client fields are added.
        subscribeOn(baseApi.uploadFile(url, part), observer);
    }

    /**
     * 单文件
     */
    public <T> void uploadFile(MethodType methodType, String url, MultipartBody.Part part, ResponseObserver<? extends BaseResponseBean> observer) {
        // The upload helpers send exactly the parts given, with no common parameters.
        Observable<ResponseBody> observable = baseApi.uploadFile(url, part);
        subscribeOn(observable, observer);
    }

    /**
     * 多文件+文字
     */
    public <T> void uploadMultiAndFile(MethodType methodType, String url, List<MultipartBody.Part> files, ResponseObserver<? extends BaseResponseBean> observer) {
        Observable<ResponseBody> observable = baseApi.uploadMultiAndFile(url, files);
        subscribeOn(observable, observer);
    }

    /**
     * 多文件
     */
    public void uploadMultiFile(MethodType methodType, String url, Map<String, RequestBody> map,
                                ResponseObserver<? extends BaseResponseBean> observer) {
        Observable<ResponseBody> observable = baseApi.uploadMultiFile(url, map);
        subscribeOn(observable, observer);
    }

    /**
     * 订阅
     *
     * @param observable observable
     * @param observer   observer
     */
    public void subscribeOn(Observable<ResponseBody> observable, ResponseObserver<? extends BaseResponseBean> observer) {
        // A null observable, from an unmatched method type, is dropped silently.
        if (observable == null) {
            return;
        }
        // The call runs on the IO scheduler and callbacks arrive on the main thread, which lets
        // ResponseObserver dismiss ViewLoading and callers show toasts directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
