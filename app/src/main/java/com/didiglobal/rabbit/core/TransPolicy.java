package com.didiglobal.rabbit.core;

import com.didiglobal.rabbit.config.RabbitConfig;
import com.didiglobal.rabbit.hundredtwentyydejbexd.DivideInterceptor;
import com.didiglobal.rabbit.hundredtwentyydejbexd.HeaderInterceptor;
import com.didiglobal.rabbit.hundredtwentyydejbexd.HttpDnsInterceptor;
import com.didiglobal.rabbit.hundredtwentyydejbexd.RidInterceptor;
import com.didiglobal.rabbit.hundredtwentyydejbexd.TimingInterceptor;
import com.didiglobal.rabbit.hundredtwentyydejbexd.WrappedInterceptor;
import com.didiglobal.rabbit.hundredtwentyzbpvfm.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** The rabbit Config in force, and the clients that carry the rabbit interceptors. */
public final class TransPolicy {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile RabbitConfig config = new RabbitConfig(Config.DEFAULT);

    private TransPolicy() {
    }

    public static RabbitConfig getConfig() {
        return config;
    }

    public static void setConfig(Config rabbitConfig) {
        config = new RabbitConfig(rabbitConfig);
    }

    /** A plain client (system DNS, no rabbit interceptors): the HTTP DNS lookups go through it. */
    public static OkHttpClient getClient() {
        return CLIENT;
    }

    /**
     * The builder's client with the rabbit interceptors: timing outermost, the config's interceptor, the divide
     * between the long and the short link (which runs the builder's own interceptors on either), the header and rid
     * on the short link, HTTP DNS marks first among the network interceptors; names resolve by the config's Dns.
     */
    public static OkHttpClient newClient(OkHttpClient.Builder builder) {
        Config rabbit = config.getConfig();
        List<Interceptor> own = new ArrayList<>(builder.interceptors());
        own.addAll(rabbit.getInterceptorProvider().getApplicationInterceptors());
        builder.interceptors().clear();
        builder.addNetworkInterceptor(new HttpDnsInterceptor());
        builder.networkInterceptors().addAll(rabbit.getInterceptorProvider().getNetworkInterceptors());
        builder.dns(host -> config.getConfig().getDns().lookup(host));
        OkHttpClient origin = builder.build();
        builder.addInterceptor(new TimingInterceptor());
        if (rabbit.getInterceptor() != null) {
            builder.addInterceptor(rabbit.getInterceptor());
        }
        builder.addInterceptor(new DivideInterceptor(origin, own));
        builder.interceptors().addAll(WrappedInterceptor.wrapInterceptors(own));
        return builder.addInterceptor(new HeaderInterceptor()).addInterceptor(new RidInterceptor()).build();
    }
}
