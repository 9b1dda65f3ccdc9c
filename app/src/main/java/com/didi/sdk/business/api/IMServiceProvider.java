package com.didi.sdk.business.api;

/**
 * The in-app messaging between driver and passenger, and the order facts it needs.
 */
public interface IMServiceProvider {
    interface OrderInfoProvider {
        int getProductId();
    }

    /** The facts of an order the IM session with its passenger needs. */
    interface IMOrderInfo extends OrderInfoProvider {
        String getOrderId();
        int getBusinessType();
        int getOrderStatus();
        long getDriverUid();
        String getDriverToken();
        long getPassengerImId();
        String getPassengerName();
        String getPassengerAvatar();
        String getExtraData();
        String getSecretKey();
        String getArea();
        String getCarLevel();
        int getTextBackgroundRes();
        String getMainColor();
        String getFirstColor();
    }

    /** How the server lets the driver contact the passenger of an order: the style of the contact button. */
    class ContactBtnControlInfo implements java.io.Serializable {
        @com.google.gson.annotations.SerializedName("style")
        public int style;

        public ContactBtnControlInfo(int style) {
            this.style = style;
        }
    }
}
