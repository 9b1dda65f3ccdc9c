package com.didi.safety.god;

import org.json.JSONObject;

/** Hears an OCR result: the recognised card, or the error's message. */
public interface ResultListener {
    void onResult(String message);

    void onResult(JSONObject result);
}
