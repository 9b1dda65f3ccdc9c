package com.didi.sdk.business.core.carstatus.api;

/** The driver's listening state in the app. */
public final class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();
    private volatile OnlineStateBusinessServiceProvider.StateChange state =
            OnlineStateBusinessServiceProvider.StateChange.offline(0);

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public void changeState(OnlineStateBusinessServiceProvider.StateChange change) {
        state = change;
    }

    public OnlineStateBusinessServiceProvider.StateChange getState() {
        return state;
    }

    public boolean isOnline() {
        return state.state == OnlineStateBusinessServiceProvider.STATE_ONLINE;
    }
}
