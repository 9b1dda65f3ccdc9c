package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's foreground state, as {@link ActivityService} sees it, and its listeners.
 */
public final class AppStateService implements AppStateServiceProvider {
    private static final AppStateService INSTANCE = new AppStateService();
    private final List<ForegroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isForeground() {
        return ActivityService.getInstance().isForeground();
    }

    @Override
    public void registerForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        listeners.remove(listener);
    }

    void dispatch(int state) {
        for (ForegroundStateChangeListener listener : listeners) {
            listener.onForegroundStateChanged(state);
        }
    }
}
