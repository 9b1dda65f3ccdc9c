package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Opens the broadcast order page through the {@link Provider} of the service registry. */
public final class BroadOrderPageService {
    private static final BroadOrderPageService INSTANCE = new BroadOrderPageService();

    public interface Provider {
        void open(Context context);
    }

    public static BroadOrderPageService getInstance() {
        return INSTANCE;
    }

    public void open(Context context) {
        Provider provider = ServiceLoader.load(Provider.class).get();
        if (provider != null) {
            provider.open(context);
        }
    }
}
