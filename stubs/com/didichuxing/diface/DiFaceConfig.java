/*
 * Plain stand-in for the DiFace engine (camera and liveness detection, not had on the JVM): its set-up.
 */
package com.didichuxing.diface;

import android.content.Context;

public final class DiFaceConfig {
    Context appContext;
    boolean debug;
    String debugEnv;

    public static final class Builder {
        private final DiFaceConfig config = new DiFaceConfig();

        public Builder appContext(Context context) {
            config.appContext = context;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder debugEnv(String debugEnv) {
            config.debugEnv = debugEnv;
            return this;
        }

        public DiFaceConfig build() {
            return config;
        }
    }
}
