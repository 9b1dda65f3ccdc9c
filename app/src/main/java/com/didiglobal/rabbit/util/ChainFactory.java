package com.didiglobal.rabbit.util;

import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Version;
import okhttp3.internal.http.RealInterceptorChain;

/** Makes an OkHttp (3.x) interceptor chain of rabbit's own for a call. */
public final class ChainFactory {
    private ChainFactory() {
    }

    public static Interceptor.Chain createChain(Call call, List<Interceptor> interceptors, Request request,
                                                OkHttpClient client) {
        return new RealInterceptorChain(interceptors, null, null, 0, request, call,
                client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis());
    }

    /** The OkHttp version, as "3.14.9". */
    public static String okhttpVersion() {
        return Version.userAgent().substring("okhttp/".length());
    }

    /** Rabbit's chains and stats need OkHttp 3. */
    public static boolean isEnabled() {
        return okhttpVersion().startsWith("3.");
    }
}
