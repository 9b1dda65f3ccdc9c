package com.didi.sdk.business.api;

import android.app.Application;

/**
 * How the key-value storages are kept: type 2 in MMKV, any other in SharedPreferences.
 */
public final class KVStorageConfig {
    private final Application app;
    private final int type;
    private final boolean sharedPreferencesOptimization;

    private KVStorageConfig(Builder builder) {
        app = builder.app;
        type = builder.storageMode;
        sharedPreferencesOptimization = builder.sharedPreferencesOptimization;
    }

    public Application getApp() {
        return app;
    }

    public int getType() {
        return type;
    }

    public boolean isEncrypted() {
        return false;
    }

    public boolean getDebug() {
        return false;
    }

    public boolean isSharedPreferencesOptimization() {
        return sharedPreferencesOptimization;
    }

    public static final class Builder {
        private Application app;
        private int storageMode;
        private boolean sharedPreferencesOptimization;

        public Builder setApplication(Application app) {
            this.app = app;
            return this;
        }

        public Builder setStorageMode(int storageMode) {
            this.storageMode = storageMode;
            return this;
        }

        public Builder setSharedPreferencesOptimization(boolean optimization) {
            this.sharedPreferencesOptimization = optimization;
            return this;
        }

        public KVStorageConfig build() {
            return new KVStorageConfig(this);
        }
    }
}
