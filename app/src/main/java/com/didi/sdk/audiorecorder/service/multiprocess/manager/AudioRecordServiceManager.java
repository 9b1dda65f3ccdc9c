package com.didi.sdk.audiorecorder.service.multiprocess.manager;

import com.didi.sdk.audiorecorder.AudioRecordManager;

/** The recorder the app's processes talk to; here it runs in the app's own process. */
public final class AudioRecordServiceManager {

    private AudioRecordServiceManager() {
    }

    public static AudioRecordManager audioRecord() {
        return AudioRecordManager.getInstance();
    }
}
