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

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Adds the type of the network the app is on ("net_type"). */
    public void putNetType() {
        android.content.Context app = com.didi.sdk.business.api.ContextProviderService.getInstance().getAppContext();
        attrs.put("net_type", app == null ? "NONE" : com.didichuxing.foundation.util.NetworkUtils.getNetworkType(app));
    }
}
