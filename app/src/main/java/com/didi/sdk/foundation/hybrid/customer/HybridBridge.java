/*
 * Base for bridges that connect a page's voice features to a BridgeCallback. Subclasses receive
 * the lifecycle calls and voice events, and report results back through the callback.
 */
package com.didi.sdk.foundation.hybrid.customer;

import android.app.Activity;

import org.json.JSONObject;

public abstract class HybridBridge {

    protected final BridgeCallback callback;

    /**
     * The activity is not kept here; subclasses use it themselves.
     */
    protected HybridBridge(BridgeCallback callback, Activity activity) {
        this.callback = callback;
    }

    public abstract void onDestroy();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onVoiceLocalFinish(JSONObject response);

    public abstract void onStart();

    public abstract void handleVoiceData(JSONObject data);

    /**
     * Receives voice results and errors from a bridge.
     */
    public interface BridgeCallback {

        void onVoiceUploadFinish(JSONObject response);

        void onVoiceLocalFinish(JSONObject response);

        void onError(String errMsg);
    }
}
