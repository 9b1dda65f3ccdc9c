/*
 * Plain stand-in for the third-party login library (com.didi.thirdpartylogin): a tracking event, handed to Omega.
 */
package com.didi.thirdpartylogin.base;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class LoginEvent {
    private final String name;
    private final Map<String, Object> params = new HashMap<>();

    public LoginEvent(String name) {
        this.name = name;
    }

    public LoginEvent add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void report(Object login) {
        OmegaSDK.trackEvent(name, params);
    }
}
