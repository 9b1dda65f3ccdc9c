package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * How the app sets up the location service: who it reports as (source type, scene, key), whether fixes are
 * cached, and the provider of the city lookup's parameters and the driver's state.
 */
public final class LocationConfig {
    private final Application app;
    private final SourceType sourceType;
    private final String scene;
    private final boolean enableCache;
    private final String key;
    private final Provider provider;

    private LocationConfig(Builder builder) {
        app = builder.app;
        sourceType = builder.sourceType;
        scene = builder.scene;
        enableCache = builder.enableCache;
        key = builder.key;
        provider = builder.provider;
    }

    public Provider getProvider() {
        return provider;
    }

    public interface Provider {
        /** Where and how often the city id is looked up. */
        Params getParams();

        boolean isOnline();

        boolean isServing();

        interface Params {
            String getPath();

            String getHost();

            /** The interval of the city id's refresh, in milliseconds. */
            long getInterval();

            /** Whether the lookup asks for the county too. */
            boolean isEnabled();
        }
    }

    public static final class Builder {
        private Application app;
        private SourceType sourceType;
        private String scene;
        private boolean enableCache;
        private String key;
        private Provider provider;

        public Builder setApp(Application app) {
            this.app = app;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setProvider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
