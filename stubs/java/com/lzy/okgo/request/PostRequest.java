/*
 * Builds a form POST through one shared OkHttp client, multipart when isMultipart is set or files
 * are added. It posts onSuccess or onError, then onFinish, to the main looper.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's PostRequest: a form POST through OkHttp, multipart when asked or when it
 * carries files. The cache settings are taken and not used.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final OkHttpClient client = new OkHttpClient();

    private Map<String, String> params = new LinkedHashMap<>();
    private Map<String, List<File>> files = new LinkedHashMap<>();
    private Map<String, String> headers = new LinkedHashMap<>();
    private boolean isMultipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        return addFileParams(key, list);
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        this.files.put(key, files);
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * cacheKey and cacheMode only return this, so nothing is cached or read from a cache, unlike
     * OkGo, where FIRST_CACHE_THEN_REQUEST delivers any cached reply before the network one.
     */
    public PostRequest<T> cacheKey(String cacheKey) {
        return this;
    }

    public PostRequest<T> cacheMode(CacheMode cacheMode) {
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public void execute(final StringCallback callback) {
        callback.onStart((Request) this);
        RequestBody body;
        if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<File>> param : files.entrySet()) {
                for (File file : param.getValue()) {
                    builder.addFormDataPart(param.getKey(), file.getName(),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
            body = builder.build();
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(main, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String text = response.body().string();
                    finish(main, callback, text, response.isSuccessful() ? null
                            : new IOException("HTTP " + response.code() + " " + response.message()));
                } catch (IOException e) {
                    finish(main, callback, null, e);
                }
            }
        });
    }

    private static void finish(Handler main, final StringCallback callback, final String body, final Throwable error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Response<String> response = new Response<>(body, error);
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
