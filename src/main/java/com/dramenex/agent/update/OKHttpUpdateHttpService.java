/*
 * Implements XUpdate's network hooks on one OkHttpClient held by each instance. asyncGet sends
 * params as query parameters; asyncPost sends them as a JSON or form body, depending on
 * isPostJson. Both share enqueue, which turns a non-2xx status or a missing body into onError and
 * otherwise hands the body text to onSuccess. download streams the package into path/fileName and
 * tags the call with its URL, so cancelDownload can find it. Callbacks fired after a request is
 * enqueued run on OkHttp's dispatcher threads, not on the caller's thread.
 */
package com.dramenex.agent.update;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate的网络请求实现（OkHttp）：版本检查与安装包下载
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * Content type declared for the JSON branch of asyncPost.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client per service instance, so its dispatcher holds every call this service starts;
     * cancelDownload relies on that.
     */
    private final OkHttpClient client = new OkHttpClient();
    /** true: POST params as a JSON body; false: as a form */
    private final boolean isPostJson;

    public OKHttpUpdateHttpService(boolean isPostJson) {
        this.isPostJson = isPostJson;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. That happens on the
        // caller's thread, before any callback runs.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf writes a null value as the text "null"; addQueryParameter then
            // percent-encodes both the key and the value.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        RequestBody body;
        if (isPostJson) {
            // Gson writes the whole params map as one JSON object: a map holding version 1 becomes
            // {"version":1}.
            body = RequestBody.create(JSON, new Gson().toJson(params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Form values are turned into strings the same way as the query parameters in
                // asyncGet.
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            body = form.build();
        }
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every exit, which OkHttp needs in order to
                // release the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // For example, a 404 reaches onError as IOException("HTTP 404").
                        callBack.onError(new IOException("HTTP " + response.code()));
                    } else {
                        // body.string() reads the whole answer into memory. It can throw an
                        // IOException, which the catch below routes to onError.
                        callBack.onSuccess(body.string());
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        // onStart runs synchronously on the caller's thread, before the request is queued.
        callback.onStart();
        // The URL doubles as the tag, so cancelDownload can match this call by URL.
        client.newCall(new Request.Builder().url(url).tag(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onError(new IOException("HTTP " + response.code()));
                        return;
                    }
                    // contentLength is -1 when the server sends no length. Progress is then
                    // skipped, not reported as zero.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Reports a fraction from 0 to 1: after 4096 of 8192 bytes it
                                // reports 0.5 with a total of 8192.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // Reached only after both streams have closed, so the file is fully written
                    // when onSuccess receives it.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    // Read and write failures, including those caused by cancellation, arrive here
                    // as IOException and end in onError.
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Both running and queued calls are checked, because a download may still be waiting for a
        // dispatcher slot. Calls are matched by equals on the tag that download set.
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                // Cancelling makes the download's onFailure or its read loop raise an IOException,
                // so the callback ends in onError.
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
