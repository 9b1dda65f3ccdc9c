/*
 * Replacement for the outside service factory (com.didichuxing.foundation.service): answers from the same
 * registry as com.didichuxing.foundation.spi.ServiceLoader (META-INF/services).
 */
package com.didichuxing.foundation.service;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class ServiceFactory {
    private ServiceFactory() {
    }

    public static <S> Iterable<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }

    public static <S> Creator<S> createService(Class<S> service) {
        return new Creator<>(service);
    }

    public static final class Creator<S> {
        private final Class<S> service;

        Creator(Class<S> service) {
            this.service = service;
        }

        /** The first registered provider, or null when none is. */
        public S getService() {
            return ServiceLoader.load(service).get();
        }
    }
}
