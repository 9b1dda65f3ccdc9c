package com.didi.sdk.business.api.hundredtwentyydejbexd;

import com.didi.sdk.business.api.push.PushServiceProvider;
import com.didichuxing.foundation.service.ServiceFactory;

/**
 * The push facade: answers the registered {@link PushServiceProvider}.
 */
public final class PushManager {

    private static final class SingletonHolder {
        static final PushServiceProvider INSTANCE = ServiceFactory.createService(PushServiceProvider.class).getService();
    }

    public static final PushServiceProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PushManager() {
    }
}
