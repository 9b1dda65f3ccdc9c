/*
 * Plain stand-in for the outside tracking library (com.didichuxing.omega.sdk): keeps the events in memory
 * instead of sending them.
 */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OmegaSDK {
    private static final Map<String, Object> GLOBAL_ATTRS = new ConcurrentHashMap<>();
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private OmegaSDK() {
    }

    public static void putGlobalAttr(String key, Object value) {
        GLOBAL_ATTRS.put(key, value);
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    /** Keeps the event with the global attributes, its label and its own attributes. */
    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        GLOBAL_ATTRS.forEach(event::putAttr);
        if (label != null) {
            event.putAttr("label", label);
        }
        if (attrs != null) {
            attrs.forEach(event::putAttr);
        }
        EVENTS.add(event);
    }

    public static void trackError(String errorType, Throwable error) {
        trackEvent("omg_error", errorType, Collections.singletonMap("error", String.valueOf(error)));
    }

    /** The events kept so far, oldest first. */
    public static List<Event> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
