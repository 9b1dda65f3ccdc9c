/*
 * Collects the settings for one outgoing call in an object that is filled through a nested builder
 * and then read only through getters. The Builder holds each value until build() passes the whole
 * builder to the private constructor, which copies every field across by reference, so the built
 * Request and the builder share the same provider objects and header map. No setter checks its
 * argument and build() validates nothing, so any value never set stays null, and the timestamp
 * stays 0. Nothing in the class changes a field after construction.
 */
package com.didi.ph.foundation.core.request;

import com.didi.ph.foundation.core.provider.Amounts;
import com.didi.ph.foundation.core.provider.Decorator;
import com.didi.ph.foundation.core.provider.HeaderSource;
import com.didi.ph.foundation.core.provider.Meta;
import com.didi.ph.foundation.core.provider.Params;
import com.didi.ph.foundation.core.provider.TextProvider;
import com.didichuxing.kop.network.callback.Listener;

import java.util.List;
import java.util.Map;

public class Request {
    private HeaderSource  headerSource;
    private Params        params;
    private Meta          meta;
    private Amounts       amounts;
    private TextProvider  token;
    private Decorator     decorator;
    private Listener      listener;

    private String  path;
    private String  appKey;
    private String  apiVersion;
    private String  locale;
    private String  clientId;
    private String  sign;
    private String  nonce;
    /**
     * Stays 0 when setTimestamp is never called; the class applies no unit or clock of its own.
     */
    private long    timestamp;
    private String  body;
    /**
     * Each header name maps to a list of values; the map object is the one passed to
     * setMultiHeaders, not a copy.
     */
    private Map<String, List<String>> multiHeaders;

    /**
     * Runs only from Builder.build(); the assignments are plain copies, so calling build() twice
     * on one builder gives two Requests that point at the same objects.
     */
    private Request(Builder builder) {
        this.headerSource = builder.headerSource;
        this.params       = builder.params;
        this.meta         = builder.meta;
        this.amounts      = builder.amounts;
        this.path         = builder.path;
        this.appKey       = builder.appKey;
        this.apiVersion   = builder.apiVersion;
        this.locale       = builder.locale;
        this.clientId     = builder.clientId;
        this.sign         = builder.sign;
        this.nonce        = builder.nonce;
        this.timestamp    = builder.timestamp;
        this.body         = builder.body;
        this.multiHeaders = builder.multiHeaders;
        this.decorator    = builder.decorator;
        this.token        = builder.token;
        this.listener     = builder.listener;
    }

    public TextProvider getToken() {
        return token;
    }

    public Decorator getDecorator() {
        return decorator;
    }

    public HeaderSource getHeaderSource() {
        return headerSource;
    }

    public Params getParams() {
        return params;
    }

    public Meta getMeta() {
        return meta;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public Listener getListener() {
        return listener;
    }

    public String getPath() {
        return path;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getLocale() {
        return locale;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSign() {
        return sign;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The body is kept as the exact string given to setBody; nothing here encodes or checks it.
     */
    public String getBody() {
        return body;
    }

    /**
     * Returns the stored map itself, so changes made through it are seen by this Request and by
     * any other Request built from the same builder state.
     */
    public Map<String, List<String>> getMultiHeaders() {
        return multiHeaders;
    }

    /**
     * Each setter stores its argument and returns this builder so calls can be chained; calling a
     * setter again replaces the earlier value, and passing null clears it.
     */
    public static class Builder {
        private HeaderSource  headerSource;
        private Params        params;
        private Meta          meta;
        private Amounts       amounts;
        private String        path;
        private String        appKey;
        private String        apiVersion;
        private String        locale;
        private String        clientId;
        private String        sign;
        private String        nonce;
        private long          timestamp;
        private String        body;
        private Map<String, List<String>> multiHeaders;
        private Decorator     decorator;
        private Listener      listener;
        private TextProvider  token;
        
        public Builder setToken(TextProvider token) {
            this.token = token;
            return this;
        }

        public Builder setDecorator(Decorator decorator) {
            this.decorator = decorator;
            return this;
        }

        public Builder setHeaderSource(HeaderSource headerSource) {
            this.headerSource = headerSource;
            return this;
        }

        public Builder setParams(Params params) {
            this.params = params;
            return this;
        }

        public Builder setMeta(Meta meta) {
            this.meta = meta;
            return this;
        }

        public Builder setAmounts(Amounts amounts) {
            this.amounts = amounts;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Stores the caller's map reference, so edits to that map made before or after build()
         * show up in the built Request.
         */
        public Builder setMultiHeaders(Map<String, List<String>> headers) {
            this.multiHeaders = headers;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new Request from the builder's current
         * values, and later setter calls do not touch Requests already built.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
