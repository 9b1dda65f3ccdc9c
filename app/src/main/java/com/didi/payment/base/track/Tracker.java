package com.didi.payment.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/** The pay base's technical events (a failure, its message and cause), sent to the tracking. */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public Event event(String name, String msg, Map<String, Object> attrs) {
        return new Event(name, msg, attrs);
    }

    public static final class Event {
        private final String name;
        private final Map<String, Object> params = new HashMap<>();

        Event(String name, String msg, Map<String, Object> attrs) {
            this.name = name;
            params.put("msg", msg);
            if (attrs != null) {
                params.putAll(attrs);
            }
        }

        public Event param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Event type(int type) {
            return param("type", type);
        }

        public Event throwable(Throwable throwable) {
            return param("throwable", String.valueOf(throwable));
        }

        public void send() {
            OmegaSDK.trackEvent(name, params);
        }
    }
}
