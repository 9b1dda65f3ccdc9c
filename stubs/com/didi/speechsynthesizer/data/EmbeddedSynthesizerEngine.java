/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer): the engine's model settings.
 */
package com.didi.speechsynthesizer.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EmbeddedSynthesizerEngine {
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();

    private EmbeddedSynthesizerEngine() {
    }

    public static void setModelConfig(String key, String value) {
        if (key != null && value != null) {
            CONFIG.put(key, value);
        }
    }

    public static String getModelConfig(String key) {
        return CONFIG.get(key);
    }
}
