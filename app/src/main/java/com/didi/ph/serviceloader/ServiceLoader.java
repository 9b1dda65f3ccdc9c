package com.didi.ph.serviceloader;

import java.util.Iterator;

/** The first provider of a service listed in META-INF/services, or null. */
public class ServiceLoader {

    public static <T> T load(Class<T> service) {
        Iterator<T> providers = java.util.ServiceLoader.load(service).iterator();
        return providers.hasNext() ? providers.next() : null;
    }
}
