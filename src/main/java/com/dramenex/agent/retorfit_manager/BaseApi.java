/*
 * Retrofit service interface whose methods all take the path as a @Url argument, so one interface
 * serves every endpoint; RetrofitHelper picks the overload by method type and by whether
 * parameters exist. Responses come back raw as ResponseBody for ResponseObserver to parse.
 */
package com.dramenex.agent.retorfit_manager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApi {
    @GET
    Observable<ResponseBody> executeGet(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<ResponseBody> executeGet(@Url String url);

    @POST
    Observable<ResponseBody> executePost(@Url String url);

    /**
     * Map entries become form-encoded body fields here, whereas the GET, PUT and DELETE overloads
     * with a map put them in the query string.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> options);

    @PUT
    Observable<ResponseBody> executePut(@Url String url);

    @PUT
    Observable<ResponseBody> executePut(@Url String url, @QueryMap Map<String, Object> options);

    @DELETE
    Observable<ResponseBody> executeDelete(@Url String url);

    @DELETE
    Observable<ResponseBody> executeDelete(@Url String url, @QueryMap Map<String, Object> options);

    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<ResponseBody> uploadMultiAndFile(@Url String url, @Part List<MultipartBody.Part> files);

    @Multipart
    @POST
    Observable<ResponseBody> uploadMultiFile(@Url String url, @PartMap Map<String, RequestBody> options);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
