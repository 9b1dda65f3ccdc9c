/*
 * Plain stand-in for the wireless security SDK (com.didi.security.wireless), whose device-risk engine is not had
 * here: keeps the events reported to it in memory, and answers the security info from the account it was given.
 */
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.view.MotionEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WirelessSecurity {
    /** The events reported, each as "key=value". */
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static SecurityCallback callback;
    private static boolean launched;

    private WirelessSecurity() {
    }

    public static void init(Context context, SecurityCallback callback) {
        WirelessSecurity.callback = callback;
        callback.onInit(0);
    }

    public static void launch() {
        launched = callback != null;
    }

    public static void start() {
        reportSecurityEvent("start");
    }

    public static void reportEvent(String key, String value) {
        if (launched) {
            EVENTS.add(key + "=" + value);
        }
    }

    public static void reportSecurityEvent(String key) {
        reportEvent(key, "");
    }

    public static void onTouchEvent(MotionEvent event) {
        reportEvent("touch", event.getAction() + "@" + event.getX() + "," + event.getY());
    }

    public static String getSecurityInfo(String param) {
        JSONObject info = new JSONObject();
        try {
            info.put("param", param).put("uid", callback == null ? "" : callback.getUid());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }
}
