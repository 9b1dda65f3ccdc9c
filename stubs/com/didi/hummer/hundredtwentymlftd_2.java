/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  an engine configuration (HummerConfig) and its builder.
 */
package com.didi.hummer;

import com.didi.hummer.adapter.http.IHttpAdapter;

public class hundredtwentymlftd_2 {
    public final String namespace;
    public final com.didi.hummer.hundredtwentywcaacsk.hundredtwentyydejbexd_2.hundredtwentyzbpvfm_2 jsLogger;
    public final com.didi.hummer.core.exception.hundredtwentyzbpvfm_2 exceptionCallback;
    public final IHttpAdapter httpAdapter;

    hundredtwentymlftd_2(hundredtwentyzbpvfm_2 builder) {
        this.namespace = builder.namespace;
        this.jsLogger = builder.jsLogger;
        this.exceptionCallback = builder.exceptionCallback;
        this.httpAdapter = builder.httpAdapter;
    }

    /** Builder: namespace, JS logger, exception callback, HTTP adapter, build. */
    public static class hundredtwentyzbpvfm_2 {
        private String namespace;
        private com.didi.hummer.hundredtwentywcaacsk.hundredtwentyydejbexd_2.hundredtwentyzbpvfm_2 jsLogger;
        private com.didi.hummer.core.exception.hundredtwentyzbpvfm_2 exceptionCallback;
        private IHttpAdapter httpAdapter;

        public hundredtwentyzbpvfm_2 hundredtwentyzbpvfm(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public hundredtwentyzbpvfm_2 hundredtwentyzbpvfm(com.didi.hummer.hundredtwentywcaacsk.hundredtwentyydejbexd_2.hundredtwentyzbpvfm_2 logger) {
            this.jsLogger = logger;
            return this;
        }

        public hundredtwentyzbpvfm_2 hundredtwentyzbpvfm(com.didi.hummer.core.exception.hundredtwentyzbpvfm_2 callback) {
            this.exceptionCallback = callback;
            return this;
        }

        public hundredtwentyzbpvfm_2 hundredtwentyzbpvfm(IHttpAdapter adapter) {
            this.httpAdapter = adapter;
            return this;
        }

        public hundredtwentymlftd_2 hundredtwentyzbpvfm() {
            return new hundredtwentymlftd_2(this);
        }
    }
}
