/*
 * Reports an error code, such as ERROR_FAILED or ERROR_UNKNOWN, with a message.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

public interface ErrorCallback {

    int ERROR_FAILED = 1;
    int ERROR_UNKNOWN = 2;

    void onError(int errno, String msg);
}
