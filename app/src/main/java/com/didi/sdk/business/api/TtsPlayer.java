package com.didi.sdk.business.api;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's text-to-speech: speaks a text through the TTS engine ({@link com.didi.sdk.foundation.tts.engine.TtsPlayer}),
 * each text a task of its own; a new text interrupts the one being spoken (the engine cancels a busy task and
 * retries once). The priority is the caller's DownloadPriority value.
 */
public final class TtsPlayer {
    private static final TtsPlayer INSTANCE = new TtsPlayer();
    private final AtomicInteger taskIds = new AtomicInteger();
    private volatile boolean initialized;

    private TtsPlayer() {
    }

    public static TtsPlayer getInstance() {
        return INSTANCE;
    }

    public static TtsPlayer get() {
        return INSTANCE;
    }

    /** Speaks the text; false when it is empty or the engine refuses it. */
    public boolean play(String text, int priority) {
        return play(text, priority, null);
    }

    public boolean play(String text, int priority, com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener listener) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    com.didi.sdk.foundation.tts.engine.TtsPlayer.INSTANCE.init(ContextProviderService.getInstance().getAppContext());
                    initialized = true;
                }
            }
        }
        int taskId = taskIds.incrementAndGet();
        LogService.getInstance().info("TtsPlayer", "play task " + taskId + " (priority " + priority + "): " + text);
        return com.didi.sdk.foundation.tts.engine.TtsPlayer.INSTANCE.play(text, taskId,
                listener != null ? listener : SILENT);
    }

    public boolean speak(String text) {
        return play(text, DownloadPriority.PRIORITY_NORMAL);
    }

    public boolean speak(String text, int priority) {
        return play(text, priority);
    }

    public boolean playText(String text, int priority) {
        return play(text, priority);
    }

    /** Stops whatever is being spoken. */
    public void stop() {
        com.didi.sdk.foundation.tts.engine.TtsPlayer.INSTANCE.cancel(-1);
    }

    private static final com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener SILENT =
            new com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener() {
                @Override
                public void onNewSegmentComplete(int id) {
                }

                @Override
                public void onSegmentError(int id) {
                }

                @Override
                public void onTTSPlayerError(int id) {
                    LogService.getInstance().warn("TtsPlayer", "task " + id + " failed");
                }
            };
}
