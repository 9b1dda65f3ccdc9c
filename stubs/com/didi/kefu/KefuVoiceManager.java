/*
 * Plain stand-in for the customer-service voice library (com.didi.kefu), which records a voice message and uploads
 * it to the customer-service server: here a message the page hands over counts as recorded and as uploaded at once.
 */
package com.didi.kefu;

import android.app.Activity;

import org.json.JSONObject;

public class KefuVoiceManager {
    private final KefuVoiceListener listener;
    private boolean destroyed;

    public KefuVoiceManager(KefuVoiceListener listener, Activity activity) {
        this.listener = listener;
    }

    /** Sends the voice message: the upload finishes with the message and uploaded=true. */
    public void handleVoiceData(JSONObject data) {
        if (destroyed) {
            listener.onError("destroyed");
            return;
        }
        try {
            listener.onUploadFinish(new JSONObject(data.toString()).put("uploaded", true));
        } catch (Exception e) {
            listener.onError(String.valueOf(e.getMessage()));
        }
    }

    /** A message recorded on the device is ready: it goes up. */
    public void onVoiceLocalFinish(JSONObject response) {
        handleVoiceData(response);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
