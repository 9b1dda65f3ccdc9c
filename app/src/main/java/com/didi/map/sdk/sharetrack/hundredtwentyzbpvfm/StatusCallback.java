/*
 * Outcome callback with separate success and failure hooks, carrying no payload.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

public interface StatusCallback {
    void onSuccess();

    void onFailure();
}
