package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Tells the registered listeners ({@link Listener} in the service registry) about the driver's orders. */
public final class OrderEventService {
    private static final OrderEventService INSTANCE = new OrderEventService();

    public interface Listener {
        void onOrderAccepted(String oid);
    }

    public static OrderEventService getInstance() {
        return INSTANCE;
    }

    public void onOrderAccepted(String oid) {
        for (Listener listener : ServiceLoader.load(Listener.class)) {
            listener.onOrderAccepted(oid);
        }
    }
}
