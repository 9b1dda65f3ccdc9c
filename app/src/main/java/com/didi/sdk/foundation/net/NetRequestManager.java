package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.io.ByteArrayDeserializer;
import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends NetRequests (through the RPC service factory) and hands the answer, parsed into the type
 * the callback wants (a String or byte[] as it came), to the callback on the thread the request names.
 */
public final class NetRequestManager {
    private static final NetRequestManager INSTANCE = new NetRequestManager();
    private static final Gson GSON = new Gson();

    private NetRequestManager() {
    }

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    /** Answers a tag that cancel() takes. */
    @SuppressWarnings("unchecked")
    public <T> Object sendRequest(NetRequest request, NetRequestCallback<T> callback) {
        Api api = new RpcServiceFactory(null).newRpcService(Api.class, request.url);
        RpcService.Callback<byte[]> answer = new RpcService.Callback<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                if (callback == null) {
                    return;
                }
                Object value;
                try {
                    value = parse(bytes, TypeResolver.resolveType(callback));
                } catch (JsonParseException e) {
                    callback.onReceiveError(request.apiName, error("the answer cannot be read: " + e.getMessage()));
                    return;
                }
                callback.onReceiveResponse(request.apiName, (T) value);
            }

            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onReceiveError(request.apiName, error(e.getMessage()));
                }
            }
        };
        boolean worker = request.threadType == ThreadType.WORKER;
        switch (request.method) {
            case GET:
                return worker ? api.getOnWorker(request.params, answer) : api.get(request.params, answer);
            case POST_JSON:
                return worker ? api.postJsonOnWorker(request.params, answer) : api.postJson(request.params, answer);
            default:
                return worker ? api.postOnWorker(request.params, answer) : api.post(request.params, answer);
        }
    }

    public void cancel(Object tag) {
        if (tag instanceof RpcClient.Call) {
            ((RpcClient.Call<?, ?>) tag).cancel();
        }
    }

    private static Object parse(byte[] bytes, Type type) {
        if (type == byte[].class) {
            return bytes;
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        return type == String.class ? text : GSON.fromJson(text, type);
    }

    private static BaseNetResponse error(String message) {
        BaseNetResponse error = new BaseNetResponse();
        error.errno = -1;
        error.errmsg = message;
        return error;
    }

    interface Api extends RpcService {
        @Deserialization(ByteArrayDeserializer.class)
        Object get(@QueryParameter("") Map<String, Object> params,
                   @TargetThread(ThreadType.MAIN) Callback<byte[]> callback);

        @Deserialization(ByteArrayDeserializer.class)
        Object getOnWorker(@QueryParameter("") Map<String, Object> params,
                           @TargetThread(ThreadType.WORKER) Callback<byte[]> callback);

        @Deserialization(ByteArrayDeserializer.class)
        Object post(@BodyParameter("") Map<String, Object> params,
                    @TargetThread(ThreadType.MAIN) Callback<byte[]> callback);

        @Deserialization(ByteArrayDeserializer.class)
        Object postOnWorker(@BodyParameter("") Map<String, Object> params,
                            @TargetThread(ThreadType.WORKER) Callback<byte[]> callback);

        @Serialization(GsonSerializer.class)
        @Deserialization(ByteArrayDeserializer.class)
        Object postJson(@BodyParameter("") Map<String, Object> params,
                        @TargetThread(ThreadType.MAIN) Callback<byte[]> callback);

        @Serialization(GsonSerializer.class)
        @Deserialization(ByteArrayDeserializer.class)
        Object postJsonOnWorker(@BodyParameter("") Map<String, Object> params,
                                @TargetThread(ThreadType.WORKER) Callback<byte[]> callback);
    }
}
