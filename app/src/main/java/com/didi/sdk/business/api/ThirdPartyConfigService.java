package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The configs a host of the driver SDK hands over for the third-party libraries (tracking, upgrade): from the
 * Provider the service registry lists; null when none is listed, and the app then builds its own.
 */
public final class ThirdPartyConfigService {
    private static final ThirdPartyConfigService INSTANCE = new ThirdPartyConfigService();

    public static ThirdPartyConfigService getInstance() {
        return INSTANCE;
    }

    public OmegaConfig getOmegaConfig(Context context) {
        Provider provider = ServiceLoader.load(Provider.class).get();
        return provider == null ? null : provider.getOmegaConfig(context);
    }

    public UpgradeConfig getUpgradeConfig(Context context) {
        Provider provider = ServiceLoader.load(Provider.class).get();
        return provider == null ? null : provider.getUpgradeConfig(context);
    }

    public interface Provider {
        OmegaConfig getOmegaConfig(Context context);

        UpgradeConfig getUpgradeConfig(Context context);
    }
}
