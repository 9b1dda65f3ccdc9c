package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** What the toggle library starts with: the app, its server and namespace, and the parameters of each request. */
public final class ApolloParams {
    private final Application application;
    private final String baseUrl;
    private final String namespace;
    private final Function0<Map<String, Object>> paramsProvider;

    private ApolloParams(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        paramsProvider = builder.paramsProvider;
    }

    public Application getContext() {
        return application;
    }

    /** No store of its own: the toggle library keeps its toggles where it likes. */
    public Object getStoreProvider() {
        return null;
    }

    /** No user delegate of its own: the request parameters carry the driver. */
    public Object getUserInfoDelegate() {
        return null;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getServerHost() {
        return baseUrl;
    }

    public Function0<Map<String, Object>> getRequest() {
        return paramsProvider;
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private Function0<Map<String, Object>> paramsProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setParamsProvider(Function0<Map<String, Object>> paramsProvider) {
            this.paramsProvider = paramsProvider;
            return this;
        }

        public ApolloParams build() {
            return new ApolloParams(this);
        }
    }
}
