/*
 * Plain stand-in for the speech synthesis engine (com.didi.speechsynthesizer): one tracking event it reports,
 * either a whole Omega event or an event id with its label and attributes.
 */
package com.didi.speechsynthesizer.data;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

public class OmegaEventData {
    private final Event event;
    private final String eventId;
    private final String eventLabel;
    private final Map<String, Object> attributes;

    public OmegaEventData(Event event) {
        this(event, event.getEventId(), null, null);
    }

    public OmegaEventData(String eventId, String eventLabel, Map<String, Object> attributes) {
        this(null, eventId, eventLabel, attributes);
    }

    private OmegaEventData(Event event, String eventId, String eventLabel, Map<String, Object> attributes) {
        this.event = event;
        this.eventId = eventId;
        this.eventLabel = eventLabel;
        this.attributes = attributes;
    }

    public Event getEvent() {
        return event;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventLabel() {
        return eventLabel;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "OmegaEventData{" + eventId + ", " + eventLabel + ", " + attributes + "}";
    }
}
