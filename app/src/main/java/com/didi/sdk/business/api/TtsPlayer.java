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
    private volatile android.media.AudioTrack audioTrack;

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
        return play(text, priority, (com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener) null);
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

    /**
     * Plays the content: a text is spoken; audio (16-bit mono PCM at 16 kHz, as MsgAudioPlayer fetched it) is
     * played; anything else fails at once.
     */
    public boolean play(java.io.Serializable content, int priority, final DownloadPriority.Callback callback) {
        if (content instanceof byte[]) {
            final byte[] pcm = (byte[]) content;
            com.didi.sdk.tools.utils.Schedulers.execute(() -> {
                callback.onStart(1);
                android.media.AudioTrack track = new android.media.AudioTrack.Builder()
                        .setAudioFormat(new android.media.AudioFormat.Builder()
                                .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT).setSampleRate(16000)
                                .setChannelMask(android.media.AudioFormat.CHANNEL_OUT_MONO).build())
                        .setBufferSizeInBytes(Math.max(pcm.length, 2)).build();
                audioTrack = track;
                track.play();
                long end = System.currentTimeMillis() + pcm.length / 32;
                int written = track.write(pcm, 0, pcm.length);
                while (System.currentTimeMillis() < end && track.getPlayState() != android.media.AudioTrack.PLAYSTATE_STOPPED) {
                    android.os.SystemClock.sleep(20);
                }
                boolean stopped = track.getPlayState() == android.media.AudioTrack.PLAYSTATE_STOPPED;
                track.release();
                callback.onFinish(written < 0 ? -1 : stopped ? 0 : 1);
            });
            return true;
        }
        boolean played = content instanceof String && play((String) content, priority,
                new com.didi.sdk.foundation.tts.engine.TtsPlayer.Listener() {
                    @Override
                    public void onNewSegmentComplete(int id) {
                        callback.onFinish(1);
                    }

                    @Override
                    public void onSegmentError(int id) {
                        callback.onError(-1);
                    }

                    @Override
                    public void onTTSPlayerError(int id) {
                        callback.onError(-1);
                    }
                });
        if (!played) {
            callback.onError(-1);
        }
        return played;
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
        android.media.AudioTrack track = audioTrack;
        if (track != null && track.getState() == android.media.AudioTrack.STATE_INITIALIZED) {
            track.stop();
        }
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
