/*
 * Declares the recorder lifecycle (start, stop, cancel, pause) and the callback interfaces it
 * reports through. Listeners are attached by separate setters, and RegistrationSink accepts data,
 * info, message and level listeners through overloads of one register name.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.model.RecordResult;

/**
 * 定义录音器生命周期相关操作与回调。
 */
public interface Recorder {

    interface LifecycleListener {

        void onStop();

        void onCancel();

        void onPause();

        void onReady();

    }

    interface LevelListener {

        void onLevel(int level);

    }

    interface ProgressListener {

        void onProgress(int elapsedMs);

    }

    interface DoneListener {

        void onDone();

    }

    /**
     * A chunk listener must also implement every lifecycle callback, so one object receives both
     * the raw bytes and the state changes.
     */
    interface ChunkListener extends LifecycleListener {

        void onChunk(byte[] buffer, int offset, int length);

    }

    interface InfoListener {

        void onWarning(String warningMessage);

        void onInfo(String infoMessage);

    }

    interface MessageListener {

        void onMessage(String messageText);

    }

    interface FlagListener {

        void onFlag(boolean silenceEnabled);

    }

    interface ResultListener {

        void onFailure(String failureMessage);

        void onResult(RecordResult record);

    }

    interface RegistrationSink {

        /**
         * Java picks the register overload from the argument's compile-time type, so an object
         * that implements several listener types needs a cast to select one.
         */
        void register(RecorderListeners.DataListener dataListener);

        void register(InfoListener infoListener);

        void register(MessageListener messageListener);

        void register(LevelListener levelListener);

    }

    void onStart();

    void onStop();

    void onCancel();

    boolean isRecording();

    void onPause();

    void setFlagListener(FlagListener flagListener);

    void setLifecycleListener(LifecycleListener lifecycleListener);

    void setProgressListener(ProgressListener progressListener);

}
