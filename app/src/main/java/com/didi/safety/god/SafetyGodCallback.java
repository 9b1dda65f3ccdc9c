package com.didi.safety.god;

import org.json.JSONObject;

/** Hears the safety checks' outcomes: a page to open, or a result. */
public interface SafetyGodCallback {
    void onResult(String url);

    void onResult(JSONObject result);
}
