/*
 * Sends HTTP POST or GET requests through a shared static RPC client and returns the response body
 * as raw bytes. init must run before either request method, because both dereference the client
 * that init creates, and isInitialized reports whether that has happened. Each request applies the
 * certificate helper to a fresh builder taken from the shared client, builds a one-off client from
 * it and executes the call synchronously on the calling thread.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyydejbexd;

import android.content.Context;

import com.didi.map.certificateencryption.CertificateHelper;
import com.didichuxing.foundation.io.ByteArrayDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

/**
 * HTTP 请求工具（POST/GET，返回字节数据）
 */
public class RouteApi {

    /**
     * The flag is volatile and is written only after the client is assigned, so a thread that
     * reads true here also sees the assigned client.
     */
    private static volatile boolean initialized;
    private static HttpRpcClient rpcClient;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context) {
        rpcClient =
                (HttpRpcClient) new RpcServiceFactory(context).getRpcClient("http");
        initialized = true;
    }

    /**
     * The body is sent with the default MIME type, whatever its actual format.
     */
    public static byte[] postRoute(String url, byte[] jsonBody) throws Exception {

        HttpRpcRequest.Builder req = new HttpRpcRequest.Builder();
        req.setUrl(url)
                .setMethod(HttpMethod.POST,
                        HttpBody.newInstance(
                                MimeType.DEFAULT,
                                jsonBody));
        HttpRpcResponse resp = CertificateHelper
                .apply(rpcClient.newBuilder())
                .build()
                .newCall(req.build())
                .execute();

        // A response with no entity returns null rather than an empty array, so callers must check
        // for it. Exceptions from execute or from deserialization propagate to the caller.
        return resp.getEntity() != null ?
                new ByteArrayDeserializer()
                        .deserialize(resp.getEntity().getContent())
                : null;
    }

    public static byte[] getRoute(String url) throws Exception {

        HttpRpcRequest.Builder req = new HttpRpcRequest.Builder();
        // A GET carries no body, so null is passed in place of one.
        req.setUrl(url).setMethod(HttpMethod.GET, null);
        HttpRpcResponse resp = CertificateHelper
                .apply(rpcClient.newBuilder())
                .build()
                .newCall(req.build())
                .execute();
        return resp.getEntity() != null ?
                new ByteArrayDeserializer()
                        .deserialize(resp.getEntity().getContent())
                : null;
    }
}
