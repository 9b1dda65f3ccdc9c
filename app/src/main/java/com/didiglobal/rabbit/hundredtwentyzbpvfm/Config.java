/*
 * Holds the settings for a networking component: a URL filter, push channel, interceptor provider,
 * DNS, optional interceptor, routing policy, recorder and id source, plus a User-Agent string. A
 * Config can only be made through Builder. Builder's constructor fills every field except the
 * interceptor with a default object, and chained setters replace them before build hands back that
 * same instance. The User-Agent lives in one static field shared by every Config, so it is set and
 * cleared for all of them at once rather than per instance.
 */
package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import okhttp3.Dns;
import okhttp3.Interceptor;

/**
 * The type Config.
 */
public class Config {

    private UrlFilter urlFilter;
    private PushChannel pushChannel;
    private InterceptorProvider interceptorProvider;
    private Dns dns;
    /**
     * Builder gives this no default, so it stays null unless setInterceptor is called.
     */
    private Interceptor interceptor;
    private RoutingPolicy routingPolicy;
    private Recorder recorder;
    private Identifiable identifiable;

    public UrlFilter getUrlFilter() {
        return urlFilter;
    }

    public PushChannel getPushChannel() {
        return pushChannel;
    }

    public InterceptorProvider getInterceptorProvider() {
        return interceptorProvider;
    }

    public Dns getDns() {
        return dns;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public Identifiable getIdentifiable() {
        return identifiable;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public RoutingPolicy getRoutingPolicy() {
        return routingPolicy;
    }

    /**
     * Uses every Builder default, so it rejects all URLs and has a null interceptor.
     */
    public static final Config DEFAULT = new Builder().build();

    /**
     * Static and public, so all Config instances share it; Builder.setUserAgent writes it and each
     * new Builder resets it to empty.
     */
    public static String userAgent = "";

    private Config() {

    }

    /**
     * The type Builder.
     */
    public static class Builder {
        Config config;

        public Builder() {
            config = new Config();
            config.urlFilter = UrlFilter.REJECT_ALL;
            config.pushChannel = PushChannel.NO_OP;
            config.interceptorProvider = InterceptorProvider.EMPTY;
            config.dns = Dns.SYSTEM;
            config.routingPolicy = RoutingPolicy.DEFAULT;
            config.recorder = Recorder.NOOP;
            config.identifiable = Identifiable.DEFAULT;
            // Clears the shared User-Agent, so a value set through an earlier Builder is lost as
            // soon as another Builder is created.
            userAgent = "";
        }

        /**
         * Sets url filter.
         *
         * @param urlFilter
         * @return
         */
        public Builder setUrlFilter(UrlFilter urlFilter) {
            // The value is stored as given with no null check and replaces the default.
            this.config.urlFilter = urlFilter;
            return this;
        }

        /**
         * Sets push channel.
         *
         * @param pushChannel
         * @return
         */
        public Builder setPushChannel(PushChannel pushChannel) {
            this.config.pushChannel = pushChannel;
            return this;
        }

        /**
         * Sets interceptor provider.
         *
         * @param interceptorProvider
         * @return
         */
        public Builder setInterceptorProvider(InterceptorProvider interceptorProvider) {
            this.config.interceptorProvider = interceptorProvider;
            return this;
        }

        /**
         * Sets dns.
         *
         * @param dns
         * @return
         */
        public Builder setDns(Dns dns) {
            this.config.dns = dns;
            return this;
        }

        /**
         * set interceptor
         * @param interceptor
         * @return
         */
        public Builder setInterceptor(Interceptor interceptor) {
            this.config.interceptor = interceptor;
            return this;
        }

        /**
         * set routing policy
         * @param routingPolicy
         * @return
         */
        public Builder setRoutingPolicy(RoutingPolicy routingPolicy) {
            this.config.routingPolicy = routingPolicy;
            return this;
        }

        /**
         * set log recorder
         * @param recorder
         * @return
         */
        public Builder setRecorder(Recorder recorder) {
            this.config.recorder = recorder;
            return this;
        }

        /**
         * set id provider
         * @param identifiable
         * @return
         */
        public Builder setIdentifiable(Identifiable identifiable) {
            this.config.identifiable = identifiable;
            return this;
        }

        /**
         * set app's User-Agent
         * @param userAgent
         * @return
         */
        public Builder setUserAgent(String userAgent) {
            // Writes the static field rather than the config being built, so it takes effect even
            // if build is never called.
            Config.userAgent = userAgent;
            return this;
        }

        /**
         * Build config.
         *
         * @return
         */
        public Config build() {
            // Returns the builder's own instance, not a copy, so setters called after build still
            // change this Config and repeated builds return the same object.
            return config;
        }
    }
}
