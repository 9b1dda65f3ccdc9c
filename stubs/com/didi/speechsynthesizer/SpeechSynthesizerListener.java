/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer), whose native engine is not had
 * here: what the engine tells about one synthesis task.
 */
package com.didi.speechsynthesizer;

public interface SpeechSynthesizerListener {

    void onSpeechStart();

    /** A piece of the synthesized PCM (16 kHz, 16 bit, mono). */
    void onNewDataArrive(byte[] data, int len);

    void onSpeechFinish();

    void onError(int code);
}
