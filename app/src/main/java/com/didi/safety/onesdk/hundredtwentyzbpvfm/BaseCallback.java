/*
 * Single-method callback for completion, carrying neither a result nor an error.
 */
package com.didi.safety.onesdk.hundredtwentyzbpvfm;

public interface BaseCallback {
    void onFinish();
}
