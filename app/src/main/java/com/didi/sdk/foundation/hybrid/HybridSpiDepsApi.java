package com.didi.sdk.foundation.hybrid;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;

/**
 * The hybrid container's way to the trip recorder: whether it records, who hears it start and stop, and pausing
 * and resuming it.
 */
public final class HybridSpiDepsApi {
    private HybridSpiDepsApi() {
    }

    public interface AudioRecordListener extends AudioRecordStateListener {
    }

    private static AudioRecordServiceProvider recorder() {
        return AudioRecordService.getInstance().getProvider();
    }

    public static boolean isAudioRecording() {
        return recorder().isRecording();
    }

    public static void registerAudioRecordListener(AudioRecordListener listener) {
        recorder().registerRecordStateListener(listener);
    }

    public static void unregisterAudioRecordListener(AudioRecordListener listener) {
        recorder().unregisterRecordStateListener(listener);
    }

    public static void pauseAudioRecord() {
        recorder().pauseRecord();
    }

    public static void resumeAudioRecord() {
        recorder().startRecord();
    }
}
