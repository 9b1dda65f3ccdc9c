/*
 * Sends fixed-name analytics events for speech setup, wake-up, and wake-up resource updates
 * through one shared instance.
 */
package com.didi.speechmic.hundredtwentyzbpvfm;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SpeechTracker {

    /**
     * The holder class loads on the first call, so the instance is created lazily and only once,
     * under the JVM's class-initialisation locking.
     */
    public static final SpeechTracker getInstance() {
        return SingletonHolder.instance;
    }

    public void trackAsrInit() {
        OmegaSDK.trackEvent("event_asr_init");
    }
    public void trackSwInit() {
        OmegaSDK.trackEvent("event_sw_init");
    }

    public void trackWakeupSuccess() {
        // Sent with an empty map, unlike the init events, which pass no map.
        Map<String, Object> map = new HashMap<>();
        OmegaSDK.trackEvent("event_wakeup_success", map);
    }
    public void trackResDownloadSuccess() {
        OmegaSDK.trackEvent("speech_wake_up_res_download_success");
    }
    public void trackResUpdateFailed(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        OmegaSDK.trackEvent("speech_wake_up_res_update_failed", map);
    }

    private static class SingletonHolder {
        private static final SpeechTracker instance = new SpeechTracker();
    }
}
