/*
 * Replacement for the outside service loader (com.didichuxing.foundation.spi): finds the providers listed in
 * META-INF/services/<interface> through java.util.ServiceLoader, each made once and kept.
 */
package com.didichuxing.foundation.spi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {
    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new ConcurrentHashMap<>();

    private final List<S> providers;

    private ServiceLoader(Class<S> service) {
        List<S> found = new ArrayList<>();
        for (S provider : java.util.ServiceLoader.load(service, service.getClassLoader())) {
            found.add(provider);
        }
        providers = Collections.unmodifiableList(found);
    }

    @SuppressWarnings("unchecked")
    public static <S> ServiceLoader<S> load(Class<S> service) {
        return (ServiceLoader<S>) LOADERS.computeIfAbsent(service, ServiceLoader::new);
    }

    /** The first provider listed, or null when none is. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    /** The provider whose @ServiceProvider alias is the name, or null when none is. */
    public S get(String alias) {
        for (S provider : providers) {
            com.didichuxing.foundation.spi.annotation.ServiceProvider annotation =
                    provider.getClass().getAnnotation(com.didichuxing.foundation.spi.annotation.ServiceProvider.class);
            if (annotation != null && annotation.alias().equals(alias)) {
                return provider;
            }
        }
        return null;
    }
}
