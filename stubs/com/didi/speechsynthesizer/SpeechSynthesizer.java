/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer), whose native engine is not had
 * here. It "speaks" a text as a quiet square tone, 10 ms (320 bytes of PCM) a character, on a worker thread, handing the PCM
 * to the listener in pieces; one task at a time (another one meanwhile answers ERR_BUSY), none before initEngine.
 */
package com.didi.speechsynthesizer;

import android.content.Context;

import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;

public final class SpeechSynthesizer {
    public static final int ERR_NOT_INITIALIZED = 2001;
    public static final int ERR_EMPTY_TEXT = 2002;
    public static final int ERR_BUSY = 2003;
    private static final int BYTES_A_CHAR = 320;
    private static final int PIECE = 3200;

    private final Object lock = new Object();
    private boolean initialized;
    private int running;
    private int generation;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer newInstance(int type, Context context, SpeechSynthesizerListener listener) {
        return new SpeechSynthesizer();
    }

    public void setParam(String key, String value) {
        EmbeddedSynthesizerEngine.setModelConfig(key, value);
    }

    public void setParam(String key, int value) {
        EmbeddedSynthesizerEngine.setModelConfig(key, String.valueOf(value));
    }

    public int initEngine() {
        synchronized (lock) {
            initialized = true;
        }
        return 0;
    }

    public int synthesizeAndSpeak(String text, boolean speak, SpeechSynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            return ERR_EMPTY_TEXT;
        }
        final int task;
        synchronized (lock) {
            if (!initialized) {
                return ERR_NOT_INITIALIZED;
            }
            if (running != 0) {
                return ERR_BUSY;
            }
            task = running = ++generation;
        }
        Thread worker = new Thread(() -> speak(task, text.length() * BYTES_A_CHAR, listener), "tts-standin");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    public int synthesizeDomainVoice(String text, String domain, SpeechSynthesizerListener listener) {
        return synthesizeAndSpeak(text, true, listener);
    }

    /** Stops the task being spoken: its listener hears nothing more. */
    public void cancel() {
        synchronized (lock) {
            running = 0;
        }
    }

    public void releaseSynthesizer() {
        synchronized (lock) {
            running = 0;
            initialized = false;
        }
    }

    private boolean current(int task) {
        synchronized (lock) {
            return running == task;
        }
    }

    private void speak(int task, int total, SpeechSynthesizerListener listener) {
        if (!current(task)) {
            return;
        }
        listener.onSpeechStart();
        for (int done = 0; done < total; done += PIECE) {
            int len = Math.min(PIECE, total - done);
            if (!current(task)) {
                return;
            }
            // a piece is handed over as it starts to sound
            listener.onNewDataArrive(tone(len), len);
            try {
                Thread.sleep(len / 32);
            } catch (InterruptedException e) {
                return;
            }
        }
        synchronized (lock) {
            if (running != task) {
                return;
            }
            running = 0;
        }
        listener.onSpeechFinish();
    }

    /** 16 bit little endian samples, +-1000 every 20 samples. */
    private static byte[] tone(int len) {
        byte[] pcm = new byte[len];
        for (int i = 0; i + 1 < len; i += 2) {
            short sample = (short) ((i / 40) % 2 == 0 ? 1000 : -1000);
            pcm[i] = (byte) sample;
            pcm[i + 1] = (byte) (sample >> 8);
        }
        return pcm;
    }
}
