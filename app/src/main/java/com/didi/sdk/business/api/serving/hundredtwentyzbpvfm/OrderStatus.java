package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

/**
 * This interface define constant value for order status
 */
public interface OrderStatus {
    int SERVING = 1;
    int FINISHED = 2;
    int CANCELED_BY_DRIVER = 4;
    int CANCELED_BY_PASSENGER = 5;
    int STATUS_ERROR = 7;
    int PAYING = 8;
    int ACTIVITY_FINISHED = 11;
    int PRE_FINISHED = 12;
    int STATUS_CHANGED = 2011;
}
