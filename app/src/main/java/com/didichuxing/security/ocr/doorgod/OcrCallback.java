/*
 * Receives an OCR outcome, either as a JSON result or as an error message.
 */
package com.didichuxing.security.ocr.doorgod;

import org.json.JSONObject;

public interface OcrCallback {
    void onSuccess(JSONObject result);

    void onError(String message);
}
