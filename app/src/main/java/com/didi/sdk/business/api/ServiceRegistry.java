package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The components the app has registered, by name: each answered by its implementation. */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<String, Components.Component<?>> components = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Components.Component<?> component) {
        components.put(component.name, component);
    }

    /** The implementation of the component registered under the name, or null. */
    public Object get(String name) {
        Components.Component<?> component = components.get(name);
        return component == null ? null : component.get();
    }
}
