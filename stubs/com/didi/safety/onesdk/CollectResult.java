/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): a collection's result: its code, message and result.
 */
package com.didi.safety.onesdk;

import org.json.JSONObject;

public class CollectResult {
    public int code;
    public String message;
    public JSONObject result;

    public CollectResult(DetectOutput output, JSONObject result) {
        this.code = output.code;
        this.message = output.message;
        this.result = result;
    }
}
