/*
 * Reads remote feature toggles by key and exposes them as booleans or integer parameters, while
 * the API version is passed straight through from the vendor router. The start-voice toggle backs
 * three methods, and its "speak" and "timeout" parameters are only read while that toggle is
 * enabled.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyydejbexd;

import com.didi.common.hundredtwentyydejbexd.MapVendorRouter;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Apollo开关类定义
 */
public class NaviFlags {

    /**
     * 上传锚点开关
     */
    private static final String ANCHORPOINT_UPLOAD_TOGGLE = "driver_android_anchorpoint_upload_toggle";
    /**
     * 司机状态通过推送上传
     */
    private static final String UPLOAD_DRIVER_STATUS_USE_PUSH = "android_upload_driver_status_use_push";
    /**
     * 开始导航语音播报
     */
    private static final String FLAG_NAVI_START_VOICE = "navi_start_voice_new";

    public static boolean isAnchorpointUploadEnabled() {
        Toggle toggle = Apollo.getToggle(ANCHORPOINT_UPLOAD_TOGGLE);
        return toggle.isEnabled();
    }

    public static boolean isUploadDriverStatusUsePush() {
        Toggle toggle = Apollo.getToggle(UPLOAD_DRIVER_STATUS_USE_PUSH);
        return toggle.isEnabled();
    }

    public static int getNavApiVersion() {
        return MapVendorRouter.getNavApiVersion();
    }

    public static boolean isNaviStartVoiceEnabled() {
        Toggle toggle = Apollo.getToggle(FLAG_NAVI_START_VOICE);
        return toggle.isEnabled();
    }

    public static int getVoiceSpeak() {
        Toggle toggle = Apollo.getToggle(FLAG_NAVI_START_VOICE);
        if (toggle.isEnabled()) {
            // A missing "speak" parameter falls back to 0, and a disabled toggle also returns 0,
            // so a caller cannot tell the two cases apart.
            return (int) toggle.getExperiment().getParam("speak", 0);
        }
        return 0;
    }

    public static int getVoiceTimeout() {
        Toggle toggle = Apollo.getToggle(FLAG_NAVI_START_VOICE);
        // 10 * 60 * 1000 = 600000; this value is both the fallback for a missing "timeout"
        // parameter and the result when the toggle is off.
        int defaultTimeout = 10 * 60 * 1000;
        
        if (toggle.isEnabled()) {
            return (int) toggle.getExperiment().getParam("timeout", defaultTimeout);
        }
        return defaultTimeout;
    }

}
