/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the outcomes of a collection.
 */
package com.didi.safety.onesdk;

public enum DetectOutput {
    SUCCESS(100000, "success"),
    CANCEL(1, "cancel"),
    EXIT(2, "exit"),
    USER_CANCEL(3, "user cancel"),
    CAMERA_UNAVAILABLE(4, "camera unavailable"),
    INVALID_PARAM(5, "invalid param"),
    INIT_FAILED(6, "init failed"),
    SDK_INIT_FAILED(7, "sdk init failed"),
    ENGINE_INIT_FAILED(8, "engine init failed"),
    DOWNGRADE(9, "downgrade"),
    APPEAL_SUCCESS(10, "appeal success"),
    DEFAULT_ERROR(-1, "unknown error");

    public final int code;
    public final String message;

    DetectOutput(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
