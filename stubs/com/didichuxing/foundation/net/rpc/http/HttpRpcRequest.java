/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.rpc.RpcRequest;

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

        public HttpRpcRequest build() {
            return new HttpRpcRequest(builder.build());
        }
    }

    /** The same request to another URL. */
    public HttpRpcRequest withUrl(String url) {
        return new HttpRpcRequest(request.newBuilder().url(url).build());
    }
}
