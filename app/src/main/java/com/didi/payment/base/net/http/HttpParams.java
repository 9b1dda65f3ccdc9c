package com.didi.payment.base.net.http;

import com.didi.sdk.business.api.PayConfigs;
import com.didi.sdk.business.api.ServiceConfig;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/** The parts of a pay request: headers, the URL with its query, the form body, and the common parameters. */
final class HttpParams {
    private HttpParams() {
    }

    /** Puts the pay config's app id, product key and platform into every request's query. */
    static RpcInterceptor<HttpRpcRequest, HttpRpcResponse> commonInterceptor() {
        return chain -> {
            HttpRpcRequest request = chain.getRequest();
            PayConfigs.Config config = ServiceConfig.getInstance().getPayConfig();
            HttpUrl url = HttpUrl.get(request.getUrl()).newBuilder()
                    .addQueryParameter("app_id", config.getAppId())
                    .addQueryParameter("product_key", config.getProductKey())
                    .addQueryParameter("platform", String.valueOf(config.getPlatform()))
                    .build();
            return chain.proceed(request.withUrl(url.toString()));
        };
    }

    static Headers headersOf(Map<String, String> headers) {
        return Headers.of(headers == null ? Collections.<String, String>emptyMap() : headers);
    }

    static HttpUrl paramsOf(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            params.forEach((key, value) -> builder.addQueryParameter(key, String.valueOf(value)));
        }
        return builder.build();
    }

    static RequestBody bodyOf(Map<String, Object> body) {
        FormBody.Builder form = new FormBody.Builder();
        if (body != null) {
            body.forEach((key, value) -> form.add(key, String.valueOf(value)));
        }
        return form.build();
    }
}
