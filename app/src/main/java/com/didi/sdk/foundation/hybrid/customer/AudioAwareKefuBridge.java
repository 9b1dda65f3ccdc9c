/*
 * Keeps a locally finished voice message from going out while audio is being recorded. It pauses
 * the recording, holds the message, and sends it through handleVoiceData once the recorder reports
 * a pause or stop. Recording state comes from a listener registered in the constructor. That
 * listener is removed either when the activity reaches ON_DESTROY or when onDestroy is called. The
 * next onResume after a held message resumes the recording.
 */
package com.didi.sdk.foundation.hybrid.customer;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.hybrid.HybridSpiDepsApi;

import org.json.JSONObject;

public final class AudioAwareKefuBridge extends KefuBridge {

    /**
     * Stays true after the held message is sent, until the next onResume, so that onResume resumes
     * only a recording this bridge paused.
     */
    private boolean hasPendingSend;

    private boolean isRecording;

    private Runnable pendingSend;

    private DestroyObserver destroyObserver;

    private Lifecycle lifecycle;

    private final HybridSpiDepsApi.AudioRecordListener recordingListener = new HybridSpiDepsApi.AudioRecordListener() {
        @Override
        public void onAudioRecordStart() {
            isRecording = true;
        }

        @Override
        public void onAudioRecordPause() {
            // A pause is treated as a stop, which is how the pause requested in onVoiceLocalFinish
            // releases the held message.
            onAudioRecordStop();
        }

        @Override
        public void onAudioRecordResume() {
            onAudioRecordStart();
        }

        @Override
        public void onAudioRecordStop() {
            isRecording = false;

            // Sends the held message at most once, then clears it; a second message held before
            // then replaces the first.
            if (pendingSend != null) {
                pendingSend.run();
                pendingSend = null;
            }
        }
    };

    public AudioAwareKefuBridge(BridgeCallback callback, FragmentActivity activity) {
        super(callback, activity);

        // Reads the current state first because a recording may already be running before the
        // listener is registered.
        this.isRecording = HybridSpiDepsApi.isAudioRecording();

        HybridSpiDepsApi.registerAudioRecordListener(recordingListener);

        lifecycle = activity.getLifecycle();
        lifecycle.addObserver(destroyObserver = new DestroyObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removes itself and unregisters the listener so neither outlives the activity
                    // when onDestroy is not called.
                    lifecycle.removeObserver(this);

                    HybridSpiDepsApi.unregisterAudioRecordListener(recordingListener);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        HybridSpiDepsApi.unregisterAudioRecordListener(recordingListener);

        lifecycle.removeObserver(destroyObserver);
        lifecycle = null;
        destroyObserver = null;

        super.onDestroy();
    }

    @Override
    public void onVoiceLocalFinish(JSONObject response) {
        // For example, while recording the message is held and a pause is requested; when the
        // recorder reports the pause, isRecording becomes false and the held message goes to
        // handleVoiceData.
        if (isRecording) {
            hasPendingSend = true;

            // Sent once recording stops.
            pendingSend = new DeferredSend(response);

            HybridSpiDepsApi.pauseAudioRecord();
        } else {
            super.onVoiceLocalFinish(response);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasPendingSend) {
            hasPendingSend = false;

            HybridSpiDepsApi.resumeAudioRecord();
        }
    }

    private class DeferredSend implements Runnable {
        JSONObject message;

        DeferredSend(JSONObject message) {
            this.message = message;
        }

        @Override
        public void run() {
            handleVoiceData(message);
        }
    }

    /**
     * Named subtype so the destroy observer can be stored in a field and removed in onDestroy.
     */
    interface DestroyObserver extends LifecycleEventObserver {
    }
}
