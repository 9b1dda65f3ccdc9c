package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** The app's voice player, the registered {@link TTServiceProvider}. */
public final class TTService {
    private static final TTService INSTANCE = new TTService();
    private final TTServiceProvider provider = ServiceLoader.load(TTServiceProvider.class).get();

    public static TTService getInstance() {
        return INSTANCE;
    }

    public int play(byte[] voiceData, int priority, TTServiceProvider.Listener listener, String msgId, String extInfo) {
        return provider.play(voiceData, priority, listener, msgId, extInfo);
    }

    public void cancel(int taskId) {
        provider.cancel(taskId);
    }
}
