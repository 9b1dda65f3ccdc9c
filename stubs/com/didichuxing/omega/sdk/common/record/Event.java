/*
 * Plain stand-in for the outside tracking library (com.didichuxing.omega.sdk): keeps the events in memory
 * instead of sending them.
 */
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }
}
