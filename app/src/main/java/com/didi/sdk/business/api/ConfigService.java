package com.didi.sdk.business.api;

import com.didi.sdk.business.config.api.BizServerConfigBiz;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

/** The app's server config: fetched ahead (at the start) from the driver API, and kept. */
public final class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();
    private volatile String config;
    private final ConfigCallbacks.ConfigCore configCore = listener ->
            BizServerConfigBiz.Companion.doGetConfig(RequestEnvService.getInstance().getHost(), "dGetBizConfig",
                    new NetRequestCallback<String>() {
                        @Override
                        public void onReceiveResponse(String requestId, String value) {
                            config = value;
                            if (listener != null) {
                                listener.onFetched(value);
                            }
                        }

                        @Override
                        public void onReceiveError(String requestId, BaseNetResponse response) {
                            if (listener != null) {
                                listener.onFetched(null);
                            }
                        }
                    });

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public ConfigCallbacks.ConfigCore getConfigCore() {
        return configCore;
    }

    public String getConfig() {
        return config;
    }
}
