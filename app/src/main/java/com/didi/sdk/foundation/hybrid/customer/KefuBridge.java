/*
 * Bridge backed by KefuVoiceManager: each lifecycle call and each voice call goes straight to the
 * manager. The manager's upload-finished, local-finished and error events are passed on to the
 * BridgeCallback given at construction.
 */
package com.didi.sdk.foundation.hybrid.customer;

import android.app.Activity;

import com.didi.kefu.KefuVoiceListener;
import com.didi.kefu.KefuVoiceManager;

import org.json.JSONObject;

public class KefuBridge extends HybridBridge {

    private final KefuVoiceManager kefu;

    /**
     * Package-private, so bridges are created only within this package, for example by
     * AudioAwareKefuBridge.
     */
    KefuBridge(BridgeCallback callback, Activity activity) {
        super(callback, activity);

        // The listener reads the constructor's callback parameter, the same object kept in the
        // inherited callback field.
        kefu = new KefuVoiceManager(new KefuVoiceListener() {
            @Override
            public void onUploadFinish(JSONObject response) {
                callback.onVoiceUploadFinish(response);
            }

            @Override
            public void onLocalFinish(JSONObject response) {
                callback.onVoiceLocalFinish(response);
            }

            @Override
            public void onError(String errMsg) {
                callback.onError(errMsg);
            }
        }, activity);
    }

    @Override
    public void handleVoiceData(JSONObject data) {
        kefu.handleVoiceData(data);
    }

    @Override
    public void onStart() {
        kefu.onStart();
    }

    @Override
    public void onResume() {
        kefu.onResume();
    }

    @Override
    public void onPause() {
        kefu.onPause();
    }

    @Override
    public void onDestroy() {
        kefu.onDestroy();
    }

    @Override
    public void onVoiceLocalFinish(JSONObject response) {
        kefu.onVoiceLocalFinish(response);
    }
}
