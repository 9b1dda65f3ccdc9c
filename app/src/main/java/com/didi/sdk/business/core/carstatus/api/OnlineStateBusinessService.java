package com.didi.sdk.business.core.carstatus.api;

/** The driver's listening state in the app. */
public final class OnlineStateBusinessService {
    private final java.util.Set<OnlineStateBusinessServiceProvider.ServiceType> registered =
            new java.util.concurrent.CopyOnWriteArraySet<>();
    private final java.util.List<OnlineStateBusinessServiceProvider.OnlineStateListener> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();
    private volatile OnlineStateBusinessServiceProvider.StateChange state =
            OnlineStateBusinessServiceProvider.StateChange.offline(0);

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public void changeState(OnlineStateBusinessServiceProvider.StateChange change) {
        state = change;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener listener : listeners) {
            if (change.state == OnlineStateBusinessServiceProvider.STATE_ONLINE) {
                listener.onStartOff(false, null);
            } else {
                listener.onEndOff(false, null);
            }
        }
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.remove(listener);
    }

    public OnlineStateBusinessServiceProvider.StateChange getState() {
        return state;
    }

    public boolean isOnline() {
        return state.state == OnlineStateBusinessServiceProvider.STATE_ONLINE;
    }

    /** Registers a business that works while online (the app registers the default one). */
    public void register(OnlineStateBusinessServiceProvider.ServiceType type) {
        registered.add(type);
    }

    public boolean isRegistered(OnlineStateBusinessServiceProvider.ServiceType type) {
        return registered.contains(type);
    }
}
