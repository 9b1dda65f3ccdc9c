/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk) over OkHttp: posts JSON and reads the
 * answer into the type the callback names, on the main thread.
 */
package com.didichuxing.dfbasesdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.dfbasesdk.http.HttpCallback;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static <T> void post(String url, String json, HttpCallback<T> callback) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailed(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    MAIN.post(() -> callback.onFailed(response.code(), body));
                    return;
                }
                T result = new Gson().fromJson(body, TypeResolver.resolveType(callback));
                MAIN.post(() -> callback.onSuccess(result));
            }
        });
    }
}
