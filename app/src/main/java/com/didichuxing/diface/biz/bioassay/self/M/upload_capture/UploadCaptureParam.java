package com.didichuxing.diface.biz.bioassay.self.M.upload_capture;

import org.json.JSONException;
import org.json.JSONObject;

/** The capture upload's fields: the session and an extra of named values. */
public class UploadCaptureParam {
    public String sessionId;
    public String extra;

    public void buildExtra(String key, String value) {
        try {
            extra = new JSONObject(extra == null ? "{}" : extra).put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
