package com.didi.payment.base.net;

import android.content.Context;

import java.util.Map;

/** The pay base's HTTP: JSON and text requests, posts and downloads, set up once by init. */
public interface HttpService {
    void init(Context context, HttpConfig config);

    void getJson(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    void getString(String url, Map<String, String> headers, Map<String, Object> params, HttpCallback callback);

    void post(String url, Map<String, String> headers, Map<String, Object> body, HttpCallback callback);

    void postWithBody(String url, Map<String, String> headers, Map<String, Object> params, Map<String, Object> body,
                      HttpCallback callback);

    void download(String url, String fileName, DownloadCallback callback);
}
