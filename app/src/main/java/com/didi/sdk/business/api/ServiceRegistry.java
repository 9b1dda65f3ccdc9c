package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The components the app has registered, by name: the interface each serves. */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<String, Class<?>> components = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Components.Component<?> component) {
        components.put(component.name, component.type);
    }

    public Class<?> get(String name) {
        return components.get(name);
    }
}
