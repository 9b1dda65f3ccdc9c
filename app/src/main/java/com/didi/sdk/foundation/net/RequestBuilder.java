package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuilder {
    private RequestBuilder() {
    }

    /**
     * Builds a NetRequest: the API's base URL and name, its parameters, how it carries them (a form POST by
     * default), and the thread its callback runs on (the main thread by default).
     */
    public static final class Builder {
        private String baseUrl = "";
        private String apiName = "";
        private final Map<String, Object> params = new LinkedHashMap<>();
        private NetRequestType method = NetRequestType.POST;
        private ThreadType threadType = ThreadType.MAIN;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder apiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder param(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Builder method(NetRequestType method) {
            this.method = method;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public NetRequest build() {
            String url = baseUrl.endsWith("/") || apiName.isEmpty() ? baseUrl + apiName : baseUrl + "/" + apiName;
            return new NetRequest(url, apiName, params, method, threadType);
        }

        public Builder params(Map<String, ?> params) {
            this.params.putAll(params);
            return this;
        }
    }
}
