package com.didi.payment.base.util;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Finds the implementation of a pay base service in the service registry. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** The first provider of service the registry lists, or null. */
    public <T> T get(Class<T> service) {
        return ServiceLoader.load(service).get();
    }
}
