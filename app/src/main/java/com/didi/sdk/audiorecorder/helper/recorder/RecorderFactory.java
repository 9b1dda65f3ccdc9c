/*
 * Returns a new DefaultPcmRecorder on each call, so two callers never get the same recorder
 * instance from it.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

/**
 * 创建录音机。
 */
class RecorderFactory {

    /**
     * 创建录音机对象，参数未被使用。
     */
    PcmRecorder createRecorder(AudioRecorder audioRecorder) {
        return new DefaultPcmRecorder();
    }

}
