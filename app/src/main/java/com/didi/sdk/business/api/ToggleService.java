package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.LinkedHashMap;
import java.util.Map;

/** The toggles of the app, from the ApolloApi provider; refresh() hands each listener its toggle again. */
public final class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    private final Map<ToggleServiceProvider.OnToggleChangedListener, String> listeners = new LinkedHashMap<>();

    private final Map<ToggleServiceProvider.OnToggleChangedListener, Boolean> defaults = new LinkedHashMap<>();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public static ToggleService get() {
        return INSTANCE;
    }

    private static ApolloApi api() {
        return ServiceLoader.load(ApolloApi.class).iterator().next();
    }

    public void init(ApolloParams params) {
        api().init(params);
    }

    public ToggleServiceProvider.Toggle getToggle(String name) {
        return api().createToggle(name);
    }

    public ToggleServiceProvider.Toggle get(String name) {
        return getToggle(name);
    }

    public ToggleServiceProvider.Toggle getToggle(String name, boolean defaultOff) {
        return api().createToggle(name, defaultOff);
    }

    public synchronized ToggleServiceProvider.Toggle getToggle(String name, boolean defaultOff,
                                                               ToggleServiceProvider.OnToggleChangedListener listener) {
        listeners.put(listener, name);
        defaults.put(listener, defaultOff);
        return getToggle(name, defaultOff);
    }

    public synchronized void refresh() {
        listeners.forEach((listener, name) -> listener.onToggleChanged(getToggle(name, defaults.get(listener))));
    }
}
