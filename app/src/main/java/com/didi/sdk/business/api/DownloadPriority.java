package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The priorities of the audio the app plays (message audio, TTS). */
public final class DownloadPriority {
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_NORMAL = 3;
    public static final int PRIORITY_HIGH = 4;

    private DownloadPriority() {
    }

    /** Hears a played audio: its start and its end (1 played through, 0 stopped, -1 failed). */
    public interface Callback {
        void onStart(int result);

        void onProgress(int result);

        void onError(int result);

        void onFinish(int result);
    }

    @IntDef({0, PRIORITY_LOW, 2, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PriorityValue {
    }

}
