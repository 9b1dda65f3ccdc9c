/*
 * Sends HTTP GET, POST and download requests through one shared RPC client and turns each outcome
 * into a call on the caller's callback. init stores the config and builds the client, so it must
 * run before any request method, because they all read httpConfig and client. GET and POST merge
 * the configured headers with per-call headers, enqueue the request, and route a 200 reply to
 * handleJsonResponse or handleStringResponse. Transport failures, non-200 codes and unreadable
 * bodies all end in deliverError with different error codes. Downloads stream the body into the
 * external cache directory and report progress.
 */
package com.didi.payment.base.net.http;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.R;
import com.didi.payment.base.track.Tracker;
import com.didi.payment.base.net.DownloadCallback;
import com.didi.payment.base.net.HttpCallback;
import com.didi.payment.base.net.HttpConfig;
import com.didi.payment.base.net.HttpError;
import com.didi.payment.base.net.HttpLogInterceptor;
import com.didi.payment.base.net.HttpService;
import com.didi.payment.base.utils.LogUtil;
import com.didi.payment.base.utils.SpHelper;
import com.didichuxing.foundation.io.StreamReader;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.callback.RpcCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton service; every request shares the client, config and context set by the last init
 * call.
 */
public class HttpManager implements HttpService {

    /**
     * Application context, kept instead of the passed one; used for error strings and the download
     * directory.
     */
    private Context appContext;
    private HttpConfig httpConfig;
    /**
     * Built once in init; null until then, so any request made earlier fails when it dereferences
     * it.
     */
    private RpcClient<HttpRpcRequest, HttpRpcResponse> client;

    private HttpManager() { }

    /**
     * The instance is created once, when Holder is first loaded on the first call here.
     */
    public static HttpManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Calling init again replaces the config and client for all later requests but not for calls
     * already enqueued.
     */
    @Override
    public void init(Context context, HttpConfig config) {
        this.httpConfig = config;
        this.appContext = context.getApplicationContext();

        RpcServiceFactory rpcFactory = new RpcServiceFactory(context);
        HttpRpcClient rpcClient = (HttpRpcClient) rpcFactory.getRpcClient("https");

        // Interceptors are added in this order: common parameters, the configured signer, logging,
        // then the configured extra interceptor; timeouts come from the same config.
        client = rpcClient
                .newBuilder()
                .addInterceptor(HttpParams.commonInterceptor())
                .addInterceptor(config.signInterceptor)
                .addInterceptor(new HttpLogInterceptor())
                .addInterceptor(config.interceptor)
                .connectTimeout(config.connectTimeout)
                .readTimeout(config.readTimeout)
                .build();
    }

    @Override
    public void getJson(String url, final Map<String, String> headers, final Map<String, Object> params, final HttpCallback callback) {
        // Configured headers go in first and per-call headers second, so a per-call value wins on
        // a shared key; with config {lang=en} and call {lang=zh} the request sends lang=zh.
        Map<String, String> tempHeaders = new HashMap<String, String>();
        if (httpConfig.headers != null && !httpConfig.headers.isEmpty()) {
            tempHeaders.putAll(httpConfig.headers);
        }
        if (headers != null && !headers.isEmpty()) {
            tempHeaders.putAll(headers);
        }

        // The URL serves as the request tag as well as the target.
        HttpRpcRequest request = new HttpRpcRequest.Builder()
                .headers(HttpParams.headersOf(tempHeaders))
                .params(HttpParams.paramsOf(url, params))
                .tag(url)
                .build();
        // The call is asynchronous; the result reaches the caller only through callback, via the
        // helpers below.
        client.newCall(request).enqueue(new RpcCallback() {
            @Override
            public void onFailure(Object o, IOException e) {
                onError((HttpRpcRequest)o, e);
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((HttpRpcResponse)o);
            }

            public void onResponse(HttpRpcResponse response) {
                handleJsonResponse(response, callback);
            }

            // Code "-10" keeps the exception's own message, while every other transport failure
            // becomes code "6" with the generic network error text.
            public void onError(HttpRpcRequest request, IOException e) {
                // a failure whose message equals the configured one is passed on with that message
                if(null!=e && !TextUtils.isEmpty(e.getMessage()) && SpHelper.getString("cashier_common_config", "back_req_msg","").equals(e.getMessage())){
                    deliverError(new HttpError("-10", e.getMessage()),callback);
                }else{
                    deliverError(new HttpError("6",
                            appContext.getResources().getString(R.string.pay_base_network_error)),callback);
                }
            }
        });
    }

    @Override
    public void getString(String url, final Map<String, String> headers, final Map<String, Object> params, final HttpCallback callback) {
        Map<String, String> tempHeaders = new HashMap<String, String>();
        if (httpConfig.headers != null && !httpConfig.headers.isEmpty()) {
            tempHeaders.putAll(httpConfig.headers);
        }
        if (headers != null && !headers.isEmpty()) {
            tempHeaders.putAll(headers);
        }

        HttpRpcRequest request = new HttpRpcRequest.Builder()
                .headers(HttpParams.headersOf(tempHeaders))
                .params(HttpParams.paramsOf(url, params))
                .tag(url)
                .build();
        client.newCall(request).enqueue(new RpcCallback() {
            @Override
            public void onFailure(Object o, IOException e) {
                onError((HttpRpcRequest)o, e);
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((HttpRpcResponse)o);
            }

            public void onResponse(HttpRpcResponse response) {
                handleStringResponse(response, callback);
            }

            // Unlike getJson, no message check is made here; every transport failure maps to code
            // "6".
            public void onError(HttpRpcRequest request, IOException e) {
                deliverError(new HttpError("6",
                        appContext.getResources().getString(R.string.pay_base_network_error)),callback);
            }
        });
    }

    @Override
    public void post(String url, final Map<String, String> headers, final Map<String, Object> body, final HttpCallback callback) {
        // Sends only a body, passing null as the query parameters to postWithBody.
        postWithBody(url, headers, null, body, callback);
    }

    /**
     * Query parameters go into the URL and body into the request body; the reply is parsed as JSON
     * like getJson.
     */
    @Override
    public void postWithBody(String url, final Map<String, String> headers, final Map<String, Object> params, final Map<String, Object> body, final HttpCallback callback) {
        Map<String, String> tempHeaders = new HashMap<String, String>();
        if (httpConfig.headers != null && !httpConfig.headers.isEmpty()) {
            tempHeaders.putAll(httpConfig.headers);
        }
        if (headers != null && !headers.isEmpty()) {
            tempHeaders.putAll(headers);
        }

        HttpRpcRequest request = new HttpRpcRequest.Builder()
                .headers(HttpParams.headersOf(tempHeaders))
                .paramsAndBody(HttpParams.paramsOf(url, params), HttpParams.bodyOf(body))
                .tag(url)
                .build();
        client.newCall(request).enqueue(new RpcCallback() {
            @Override
            public void onFailure(Object o, IOException e) {
                onError((HttpRpcRequest) o, e);
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((HttpRpcResponse)o);
            }

            public void onResponse(HttpRpcResponse response) {
                handleJsonResponse(response, callback);
            }

            public void onError(HttpRpcRequest request, IOException e) {
                deliverError(new HttpError("6",
                        appContext.getResources().getString(R.string.pay_base_network_error)),callback);
            }
        });
    }

    @Override
    public void download(String url, final String fileName, final DownloadCallback callback) {
        // Only the configured headers are sent; there is no per-call header map for downloads.
        HttpRpcRequest request = new HttpRpcRequest.Builder()
                .headers(HttpParams.headersOf(httpConfig.headers))
                .url(url)
                .tag(url)
                .build();
        client.newCall(request).enqueue(new RpcCallback() {
            @Override
            public void onFailure(Object o, IOException e) {
                onError((HttpRpcRequest) o, e);
            }

            @Override
            public void onSuccess(Object o) {
                onResponse((HttpRpcResponse) o);
            }

            public void onResponse(HttpRpcResponse response) {
                // Without a callback the body is never read or written to disk.
                if(null!=callback){
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;

                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        // The file name is resolved inside the external cache directory, so the
                        // same name always points to the same file.
                        File file = new File(appContext.getExternalCacheDir(), fileName);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // Opening without append replaces any earlier contents of an existing
                        // file.
                        fos = new FileOutputStream(file);

                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percent is bytes read so far over contentLength; with total 2048 the
                            // first 1024-byte read reports 50 and the second reports 100.
                            callback.onProgress((int) (sum * 1.0f / total * 100));
                        }
                        fos.flush();
                        // Reached only after every chunk is written and flushed.
                        callback.onComplete();

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while creating, writing or reading ends here, after partial
                        // data may already be on disk.
                        callback.onFailure();
                    } finally {
                        try {
                            if (is != null)
                                is.close();

                            if (fos != null)
                                fos.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                            // A close failure also reports onFailure, which can follow an earlier
                            // onComplete for the same download.
                            callback.onFailure();
                        }
                    }
                }
            }

            public void onError(HttpRpcRequest request, IOException e) {
                if(null!=callback){
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * A missing callback or response drops the result silently.
     */
    private void handleJsonResponse(HttpRpcResponse response, HttpCallback callback) {
        if (callback == null || response == null) {
            return;
        }

        // Only 200 counts as success; any other code, including other 2xx codes, becomes error
        // "-2".
        if(response.code() == 200) {
            try {
                InputStream in = response.body().byteStream();
                StreamReader reader = new StreamReader();
                // Reads the whole body into one string before parsing.
                String resp = reader.read(in);

                // The body must be a JSON object; an array or non-JSON text throws and falls to
                // the catch below.
                callback.onSuccess(new JSONObject(resp));

            } catch (Exception e) {
                LogUtil.error("PayBase", "HttpManager", "parse response failed",e);
                // Records the failure with the request URL, or an empty string when the response
                // carries no request.
                Tracker.getInstance().event("RESPONSE_DATA_ERROR","parse response failed",null)
                        .param("url",response.request() == null ? "" : response.request().url())
                        .type(0)
                        .throwable(e)
                        .send();
                // Parse failures carry no message, unlike the network errors.
                deliverError(new HttpError("-3", null),callback);
            }
        } else {
            deliverError(new HttpError("-2",
                    appContext.getResources().getString(R.string.pay_base_network_error)),callback);
        }
    }

    /**
     * Mirrors handleJsonResponse with onStringSuccess; since no parsing occurs, "-3" arises only
     * from reading the body or from the callback itself throwing.
     */
    private void handleStringResponse(HttpRpcResponse response, HttpCallback callback) {
        if (callback == null || response == null) {
            return;
        }

        if(response.code() == 200) {
            try {
                InputStream in = response.body().byteStream();
                StreamReader reader = new StreamReader();
                String resp = reader.read(in);

                callback.onStringSuccess(resp);

            } catch (Exception e) {
                LogUtil.error("PayBase", "HttpManager", "parse response failed",e);
                Tracker.getInstance().event("RESPONSE_DATA_ERROR","parse response failed",null)
                        .param("url",response.request() == null ? "" : response.request().url())
                        .type(0)
                        .throwable(e)
                        .send();
                deliverError(new HttpError("-3", null),callback);
            }
        } else {
            deliverError(new HttpError("-2",
                    appContext.getResources().getString(R.string.pay_base_network_error)),callback);
        }
    }

    /**
     * Single exit for every failure path; a null callback or error is ignored.
     */
    private void deliverError(HttpError error, HttpCallback callback) {
        if (callback != null && error != null) {
            callback.onFailure(error);
        }
    }

    /**
     * Holds the instance so it is not built until getInstance first touches this class.
     */
    private static class Holder {
        private static final HttpManager INSTANCE = new HttpManager();
    }
}
