package com.didi.sdk.business.api;

/**
 * Whether the app is in the foreground, and who hears it change.
 */
public interface AppStateServiceProvider {
    int STATE_FOREGROUND = 1;
    int STATE_BACKGROUND = 2;

    boolean isForeground();

    void registerForegroundStateChangeListener(ForegroundStateChangeListener listener);

    void unregisterForegroundStateChangeListener(ForegroundStateChangeListener listener);

    interface ForegroundStateChangeListener {
        /** @param state {@link #STATE_FOREGROUND} or {@link #STATE_BACKGROUND} */
        void onForegroundStateChanged(int state);
    }
}
