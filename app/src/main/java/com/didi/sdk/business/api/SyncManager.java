package com.didi.sdk.business.api;

/** Syncs the app's toggles (Apollo) at the start, so that their listeners hear the current values. */
public final class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void startSync() {
        ToggleService.getInstance().refresh();
    }
}
