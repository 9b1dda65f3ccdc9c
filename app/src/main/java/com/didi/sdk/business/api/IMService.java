package com.didi.sdk.business.api;

/**
 * The in-app messaging of the signed-in driver: its session with the passenger of an order is named by the
 * product and the two IM ids.
 */
public final class IMService {
    private static final IMService INSTANCE = new IMService();

    public static IMService getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return DriverInfoService.getInstance().isLogin();
    }

    public String getSessionId(IMServiceProvider.IMOrderInfo order) {
        return order.getProductId() + "_" + order.getDriverUid() + "_" + order.getPassengerImId();
    }
}
