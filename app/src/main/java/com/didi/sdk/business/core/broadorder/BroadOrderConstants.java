/*
 * Holds timing limits, retry counts, strive states and server error codes for broadcast-order
 * handling; millisecond values are written as products, e.g. 15 * 1000 = 15000 ms for
 * RESPONSE_TIMEOUT_MS.
 */
package com.didi.sdk.business.core.broadorder;

public interface BroadOrderConstants {

    long RESPONSE_TIMEOUT_MS = 15 * 1000;
    long QUERY_DELAY_MS = 3 * 1000;

    long ONE_HOUR_MS = 60 * 60 * 1000;
    long QUERY_RETRY_COUNT = 3;
    int MAX_REFUSE_RETRY = 3;
    int MAX_STRIVE_RETRY = 6;
    /**
     * In seconds, unlike the _MS values above.
     */
    long STRIVE_TIMEOUT_S = 8;

    interface StriveState {
        int STATE_NONE = 0;
        int STATE_WAITING = 1;
        int STATE_STRIVING = 2;
        int STATE_DONE = 3;
    }

    interface ErrorCode {

        int ERROR_NONE = 0;

        int ERROR_PARAM = 15002;

        int ERROR_ORDER_NOT_FOUND = 15005;

        int ERROR_ORDER_CANCELED = 15011;
        /**
         * Same value 15011 as ERROR_ORDER_CANCELED, so a check against either name matches.
         */
        int ERROR_ORDER_CANCELED_ALT = ERROR_ORDER_CANCELED;

        int ERROR_ORDER_ALREADY_STRIVED = 15004;

        int ERROR_ORDER_NOT_SERVING = 15101;

        int ERROR_ORDER_LOCKED = 15100;

        int ERROR_UNKNOWN = -10003;
    }

}
