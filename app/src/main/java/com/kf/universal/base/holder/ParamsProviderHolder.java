/*
 * Holds the process-wide ParamsProvider statically; NetworkPlugin installs a wrapper here, and
 * readers get null until then.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.network.provider.ParamsProvider;

public class ParamsProviderHolder {

    private static ParamsProvider provider;

    public static ParamsProvider getProvider() {
        return provider;
    }

    public static void setProvider(ParamsProvider provider) {
        ParamsProviderHolder.provider = provider;
    }
}
