package com.didi.sdk.business.core.carstatus.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The facade of the driver's online state: offline until the car-status part sets it; the businesses registered
 * for it (the app registers the default one once background location is granted).
 */
public final class OnlineStateBusinessService implements OnlineStateBusinessServiceProvider {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();
    private final Set<ServiceType> registered = new CopyOnWriteArraySet<>();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public void register(ServiceType type) {
        registered.add(type);
    }

    public boolean isRegistered(ServiceType type) {
        return registered.contains(type);
    }
}
