/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer): the names of its model files.
 */
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    public static final String TTS_SPEECH_MODLE = "tts/speech_chn_didi.dat";
    public static final String TTS_TEXT_MODLE = "tts/text_hts_didi.dat";
    public static final String TTS_SPEECH_PATH = "/tts/speech_chn_didi";

    private SpeechConstants() {
    }
}
