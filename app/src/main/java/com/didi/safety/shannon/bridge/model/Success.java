package com.didi.safety.shannon.bridge.model;

import org.json.JSONObject;

/** A card scan's answer to the page: its code, message and result. */
public class Success {
    private int code;
    private String message;
    private JSONObject result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getResult() {
        return result;
    }

    public void setResult(JSONObject result) {
        this.result = result;
    }
}
