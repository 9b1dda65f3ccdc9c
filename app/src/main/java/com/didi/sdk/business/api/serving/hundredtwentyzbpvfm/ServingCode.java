/*
 * Int result codes for serving operations, including the negative UNKNOWN_ERROR.
 */
package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

public interface ServingCode {
    int NETWORK_ERROR = 4;
    int CANCELED = 1;
    int TIMEOUT = 2;
    int UNKNOWN_ERROR = -2;
    int ORDER_STATUS_CHANGED = 2011;
    int INVALID_ORDER = 1025;
}
