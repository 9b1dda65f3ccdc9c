/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpRpcResponse implements RpcResponse {
    Response response;
    private HttpBody entity;

    public HttpRpcResponse(Response response) {
        this.response = response;
    }

    public int getStatus() {
        return response.code();
    }

    public int code() {
        return response.code();
    }

    public ResponseBody body() {
        return response.body();
    }

    public Request request() {
        return response.request();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /** The answer's bytes; read once, and kept in the response for whoever reads it next. */
    public HttpBody getEntity() throws IOException {
        if (entity == null) {
            MediaType type = response.body().contentType();
            byte[] bytes = response.body().bytes();
            response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
            entity = HttpBody.newInstance(new MimeType(type == null ? "application/octet-stream" : type.toString()), bytes);
        }
        return entity;
    }
}
