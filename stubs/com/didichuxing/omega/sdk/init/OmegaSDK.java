/*
 * Plain stand-in for the outside tracking library (com.didichuxing.omega.sdk): keeps the events in memory
 * instead of sending them.
 */
package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OmegaSDK {
    private static final Map<String, Object> GLOBAL_ATTRS = new ConcurrentHashMap<>();
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile OMGUserStateSetting.OMGUserState userState;

    private OmegaSDK() {
    }

    public static void putGlobalAttr(String key, Object value) {
        GLOBAL_ATTRS.put(key, value);
    }

    public static void setUserState(OMGUserStateSetting.OMGUserState state) {
        userState = state;
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    /** Keeps the event with its label and its own attributes. */
    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (label != null) {
            event.putAttr("label", label);
        }
        if (attrs != null) {
            attrs.forEach(event::putAttr);
        }
        trackEvent(event);
    }

    /** Keeps the event with the global attributes, unless the user has not authorized tracking. */
    public static void trackEvent(Event event) {
        if (userState == OMGUserStateSetting.OMGUserState.OMGUserStateNotAuthorized) {
            return;
        }
        GLOBAL_ATTRS.forEach((key, value) -> event.getAttrs().putIfAbsent(key, value));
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
