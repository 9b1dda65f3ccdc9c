package com.didi.sdk.business.core.carstatus.api;

/** The car's listening state: going online (listening for orders) and whether it is. */
public final class CarStatusManager {
    private static final CarStatusManager INSTANCE = new CarStatusManager();

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public void goOnline() {
        OnlineStateBusinessService.getInstance().changeState(OnlineStateBusinessServiceProvider.StateChange.online(0));
    }

    /** Goes offline when online, else online (the home control panel's button). */
    public void switchOnlineState(OnlineStateBusinessService service) {
        if (service.isOnline()) {
            service.changeState(OnlineStateBusinessServiceProvider.StateChange.offline(0));
        } else {
            goOnline();
        }
    }

    public boolean isOnline() {
        return OnlineStateBusinessService.getInstance().isOnline();
    }
}
