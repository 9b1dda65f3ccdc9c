/*
 * Plain stand-in for the customer-service voice library (com.didi.kefu): what it tells its caller.
 */
package com.didi.kefu;

import org.json.JSONObject;

public interface KefuVoiceListener {
    void onUploadFinish(JSONObject response);

    void onLocalFinish(JSONObject response);

    void onError(String errMsg);
}
