package com.didi.sdk.business.api;

/**
 * Pay of an order through the cashier, and the pay results heard from the server (pay pushes).
 */
public interface PayService {

    /** The app's pay settings the cashier is opened with. */
    void setPayInfo(PayInfo payInfo);

    /** Opens the cashier for the bill displayId over the channel channelId; the result goes to callback. */
    void pay(String displayId, int channelId, String orderId, PayCallback callback);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface PayCallback {
        void onSuccess();

        void onFailure();
    }

    /** Hears that an order was paid. */
    interface Listener {
        void onPaid(String orderId, boolean paid, String msg);
    }

    interface PayInfo {
        String getWxAppId();

        int getTcTerminal();

        String getEnv();

        int getTheme();
    }
}
