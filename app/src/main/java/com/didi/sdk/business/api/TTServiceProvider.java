package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Plays voice audio a message or the trip brings (an audio file's bytes), one at a time. */
public interface TTServiceProvider {

    @IntDef({0, DownloadPriority.PRIORITY_LOW, 2, DownloadPriority.PRIORITY_NORMAL, DownloadPriority.PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface PriorityValue {
    }

    interface Listener {
        void onStart(int taskId);

        void onFinish(int taskId);

        void onError(int taskId, int code);
    }

    /** Answers the task id (cancel takes it); the voice before stops. */
    int play(byte[] voiceData, int priority, Listener listener, String msgId, String extInfo);

    void cancel(int taskId);
}
