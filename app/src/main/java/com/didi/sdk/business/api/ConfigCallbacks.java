package com.didi.sdk.business.api;

/** The callbacks of the app's server config. */
public final class ConfigCallbacks {
    private ConfigCallbacks() {
    }

    /** Fetches the server config (the business config of the driver API). */
    public interface ConfigCore {
        void fetchConfig(FetchListener listener);

        interface FetchListener {
            /** The config as the server answered it (JSON), or null when none could be had. */
            void onFetched(String config);
        }
    }
}
