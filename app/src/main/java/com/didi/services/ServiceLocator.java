/*
 * Caches one implementation per service type in a concurrent map and loads it through
 * ServiceFactory on the first request.
 */
package com.didi.services;

import com.didichuxing.foundation.service.ServiceFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

    private static ServiceLocator instance = new ServiceLocator();

    private Map<Class, Object> services;

    private ServiceLocator() {
        services = new ConcurrentHashMap<>();
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    public <S> S getService(Class<S> cls) {
        Object service = services.get(cls);
        // On a miss, the first implementation ServiceFactory yields is cached. If there is none,
        // null is returned and nothing is stored, so the next call tries to load again.
        if (service == null) {
            Iterator it = ServiceFactory.load(cls).iterator();
            if (it.hasNext()) {
                service = it.next();
                services.put(cls, service);
            }
        }

        return (S) service;
    }

    /**
     * Unlike getService, this builds a fresh iterator over all implementations and skips the
     * cache.
     */
    public <S> Iterator<S> getServiceIterator(Class<S> cls) {
        return ServiceFactory.load(cls).iterator();
    }

}
