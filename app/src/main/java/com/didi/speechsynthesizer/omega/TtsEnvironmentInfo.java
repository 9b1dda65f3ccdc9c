/*
 * Static helpers that report speech-synthesis environment details: the OS version string prefixed
 * with "Android ", and the model path read from the embedded engine's config under the speech-path
 * key.
 */
package com.didi.speechsynthesizer.omega;

import android.content.Context;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didichuxing.security.safecollector.DeviceInfoCollector;

public final class TtsEnvironmentInfo {
    public static String getOsVersion(Context context) {
        return "Android " + DeviceInfoCollector.getOsVersion(context);
    }

    public static String getModelPath() {
        return EmbeddedSynthesizerEngine.getModelConfig(SpeechConstants.TTS_SPEECH_PATH);
    }

}
