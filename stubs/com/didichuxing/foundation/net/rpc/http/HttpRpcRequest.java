/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.rpc.RpcRequest;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpRpcRequest implements RpcRequest {
    final Request request;

    public HttpRpcRequest(Request request) {
        this.request = request;
    }

    public String getUrl() {
        return request.url().toString();
    }

    public static final class Builder {
        private final Request.Builder builder = new Request.Builder();

        public Builder setUrl(String url) {
            builder.url(url);
            return this;
        }

        public Builder setMethod(HttpMethod method, HttpBody body) {
            builder.method(method.name(), body == null ? null
                    : RequestBody.create(body.getContentType().toMediaType(), body.getBytes()));
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder headers(Headers headers) {
            builder.headers(headers);
            return this;
        }

        /** A GET of the URL with its query. */
        public Builder params(HttpUrl url) {
            builder.url(url);
            return this;
        }

        /** A POST of the body to the URL with its query. */
        public Builder paramsAndBody(HttpUrl url, RequestBody body) {
            builder.url(url).post(body);
            return this;
        }

        public Builder tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public HttpRpcRequest build() {
            return new HttpRpcRequest(builder.build());
        }
    }

    /** The same request to another URL. */
    public HttpRpcRequest withUrl(String url) {
        return new HttpRpcRequest(request.newBuilder().url(url).build());
    }
}
