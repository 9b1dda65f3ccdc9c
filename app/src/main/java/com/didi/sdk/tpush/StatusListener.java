/*
 * Callback that receives each status change as an int code.
 */
package com.didi.sdk.tpush;

public interface StatusListener {

    void onStatusChanged(int status);
}
