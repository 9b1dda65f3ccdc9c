package com.didi.sdk.business.api.serving;

/** The serving side's states the order filters ask about. */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();
    private final PendingState pendingState = new PendingState();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public PendingState getPendingState() {
        return pendingState;
    }

    /** Whether the driver is online with an order in progress. */
    public boolean isServingOnline() {
        return OrderServingService.getInstance().isServing()
                && com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService.getInstance().isOnline();
    }

    /** The check for an order left unfinished (at start): while it runs, no new order is shown. */
    public static final class PendingState {
        private volatile boolean checking;

        public boolean isChecking() {
            return checking;
        }
    }
}
