/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.codec.Deserializer;
import com.didichuxing.foundation.codec.FormSerializer;
import com.didichuxing.foundation.codec.Serializer;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.http.MultipartSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.annotation.ContentType;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Named;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Retry;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.callback.RpcCallback;
import com.didichuxing.foundation.util.TypeResolver;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Makes an annotated RpcService interface into real HTTP calls (a dynamic proxy): the URL given plus the
 * interface's and the method's @Path; @QueryParameter values go into the query, @BodyParameter/@Named values
 * into a body written by the method's @Serialization (form by default), which makes the call a POST; the
 * answer is read by its @Deserialization (JSON by default) into the type the callback wants, and the callback
 * runs on the thread its @TargetThread names (the main thread by default). A method that returns a value
 * returns the call, which can be cancelled.
 */
public final class RpcServiceFactory {
    private static final HttpRpcClient CLIENT = new HttpRpcClient(new OkHttpClient());
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    /** The HTTP client, for http and https alike. */
    public RpcClient<?, ?> getRpcClient(String scheme) {
        return CLIENT;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> service, String url) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(service, url, method, args == null ? new Object[0] : args));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Class<?> service, String url, Method method, Object[] args) throws Exception {
        HttpUrl.Builder target = HttpUrl.get(join(join(url, service.getAnnotation(Path.class)),
                method.getAnnotation(Path.class))).newBuilder();
        Map<String, Object> fields = new LinkedHashMap<>();
        Object body = null;
        boolean post = method.isAnnotationPresent(Post.class);
        RpcService.Callback<Object> callback = null;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
            }
            for (Annotation a : annotations[i]) {
                if (a instanceof TargetThread) {
                    thread = ((TargetThread) a).value();
                } else if (a instanceof QueryParameter) {
                    String name = ((QueryParameter) a).value();
                    Map<?, ?> values = name.isEmpty() ? (Map<?, ?>) args[i] : Collections.singletonMap(name, args[i]);
                    if (values != null) {
                        values.forEach((k, v) -> target.addQueryParameter(String.valueOf(k),
                                v == null ? null : FormSerializer.text(v)));
                    }
                } else if (a instanceof BodyParameter || a instanceof Named) {
                    post = true;
                    String name = a instanceof Named ? ((Named) a).value() : ((BodyParameter) a).value();
                    if (!name.isEmpty()) {
                        fields.put(name, args[i]);
                    } else if (args[i] instanceof Map) {
                        fields.putAll((Map<String, Object>) args[i]);
                    } else {
                        body = args[i];
                    }
                }
            }
        }
        Request.Builder request = new Request.Builder().url(target.build());
        if (post) {
            Serialization serialization = method.getAnnotation(Serialization.class);
            Serializer serializer = serialization == null ? new FormSerializer() : serialization.value().newInstance();
            ContentType contentType = method.getAnnotation(ContentType.class);
            String type = contentType != null ? contentType.value()
                    : serializer instanceof GsonSerializer ? "application/json" : "application/x-www-form-urlencoded";
            if (type.startsWith("multipart/") && !type.contains("boundary=")) {
                type += "; boundary=" + MultipartSerializer.BOUNDARY;
            }
            byte[] bytes = serializer.serialize(body != null ? body : fields).readAllBytes();
            request.post(RequestBody.create(MediaType.get(type), bytes));
        }
        HttpRpcClient.Builder client = CLIENT.newBuilder();
        for (Interception interception : new Interception[]{service.getAnnotation(Interception.class),
                method.getAnnotation(Interception.class)}) {
            if (interception != null) {
                for (Class<? extends RpcInterceptor> interceptor : interception.value()) {
                    client.addInterceptor(interceptor.newInstance());
                }
            }
        }
        com.didichuxing.foundation.rpc.annotation.Timeout timeout =
                method.getAnnotation(com.didichuxing.foundation.rpc.annotation.Timeout.class);
        if (timeout != null) {
            client.connectTimeout(timeout.value()).readTimeout(timeout.value());
        }
        Retry retry = method.getAnnotation(Retry.class);
        if (retry != null) {
            client.retry(retry.value());
        }
        Type type = callback == null ? Object.class : TypeResolver.resolveType(callback);
        Deserialization deserialization = method.getAnnotation(Deserialization.class);
        Deserializer<?> deserializer = deserialization == null ? new GsonDeserializer<>(type)
                : newDeserializer(deserialization.value(), type);
        RpcClient.Call<HttpRpcRequest, HttpRpcResponse> call = client.build().newCall(new HttpRpcRequest(request.build()));
        RpcService.Callback<Object> answer = callback;
        boolean onMain = thread == ThreadType.MAIN;
        call.enqueue(new RpcCallback<HttpRpcRequest, HttpRpcResponse>() {
            @Override
            public void onSuccess(HttpRpcResponse response) {
                Object value;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.getStatus() + " from " + target);
                    }
                    value = deserializer.deserialize(response.getEntity().getContent());
                } catch (IOException e) {
                    onFailure(null, e);
                    return;
                }
                if (answer != null) {
                    deliver(onMain, () -> answer.onSuccess(value));
                }
            }

            @Override
            public void onFailure(HttpRpcRequest request, IOException e) {
                if (answer != null) {
                    deliver(onMain, () -> answer.onFailure(e));
                }
            }
        });
        return method.getReturnType() == void.class ? null : call;
    }

    private static String join(String url, Path path) {
        if (path == null || path.value().isEmpty()) {
            return url;
        }
        return url.endsWith("/") && path.value().startsWith("/") ? url + path.value().substring(1) : url + path.value();
    }

    private static Deserializer<?> newDeserializer(Class<? extends Deserializer> type, Type target) throws Exception {
        try {
            return type.getConstructor(Type.class).newInstance(target);
        } catch (NoSuchMethodException e) {
            return type.getConstructor().newInstance();
        }
    }

    private static void deliver(boolean onMain, Runnable callback) {
        if (onMain) {
            MAIN.post(callback);
        } else {
            callback.run();
        }
    }

    public Context getContext() {
        return context;
    }
}
