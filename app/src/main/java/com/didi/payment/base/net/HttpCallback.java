package com.didi.payment.base.net;

import org.json.JSONObject;

/** The answer of a pay request: its JSON, its text, or the error with its code. */
public interface HttpCallback {
    void onSuccess(JSONObject response);

    void onStringSuccess(String response);

    void onFailure(HttpError error);
}
