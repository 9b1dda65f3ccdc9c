package com.didi.security.diface.appeal;

import java.io.Serializable;
import java.util.HashMap;

/** An appeal against a refused face check: whose check, the driver's name, and further named values. */
public class AppealParam implements Serializable {
    public String token;
    public int bizCode;
    public String sessionId;
    public String name;
    public HashMap<String, String> params = new HashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }
}
