package com.didi.sdk.business.api.serving;

/** The serving side's states the order filters ask about. */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();
    private final PendingState pendingState = new PendingState();
    private final ServingState servingState = new ServingState();
    private final java.util.Set<Class<?>> servingPages = new java.util.concurrent.CopyOnWriteArraySet<>();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public PendingState getPendingState() {
        return pendingState;
    }

    public ServingState getServingState() {
        return servingState;
    }

    /** The serving part names the page an order in progress is served on. */
    public void addServingPage(Class<? extends android.app.Activity> page) {
        servingPages.add(page);
    }

    public boolean isServingPage(android.app.Activity activity) {
        return activity != null && servingPages.contains(activity.getClass());
    }

    /** The order in progress (OrderServingService's). */
    public static final class ServingState {
        public com.didi.sdk.business.api.serving.model.BaseOrder getCurrentOrder() {
            return OrderServingService.getInstance().getOrderCache().getOrderInProgress();
        }

        public String getOrderId() {
            return OrderServingService.getInstance().getOrderCache().getCurrentOid();
        }

        public boolean isValidOrder(String orderId) {
            com.didi.sdk.business.api.serving.model.BaseOrder order = OrderServingService.getInstance().getOrderCache().getOrderById(orderId);
            return order != null && order.isValid();
        }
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
