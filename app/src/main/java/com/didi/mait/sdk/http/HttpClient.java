package com.didi.mait.sdk.http;

import com.didi.sdk.business.api.RequestEnvService;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The module framework's HTTP: JSON posts and file downloads, to the server the host setting names.
 */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClient() {
    }

    public static void post(String url, Map<String, String> headers, Map<String, Object> params, Callback callback) {
        Request.Builder request = new Request.Builder().url(RequestEnvService.getInstance().resolveUrl(url))
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params)));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        CLIENT.newCall(request.build()).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                response.close();
            }
        });
    }

    /** Downloads url into file, on the calling thread; the listener hears the start and the result. */
    public static void download(String url, File file, DownloadListener listener) {
        listener.onStart();
        Request request = new Request.Builder().url(RequestEnvService.getInstance().resolveUrl(url)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            listener.onFailed(e);
            return;
        }
        listener.onProgress(1f);
        listener.onSuccess(file);
    }
}
