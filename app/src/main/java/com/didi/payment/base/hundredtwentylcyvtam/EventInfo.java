package com.didi.payment.base.hundredtwentylcyvtam;

/** A pay tracking event: its id, the page it happened on and the data it came from. */
public class EventInfo {
    public final String eventId;
    public final String pageName;
    public final String srcData;

    public EventInfo(String eventId, String pageName, String srcData) {
        this.eventId = eventId;
        this.pageName = pageName;
        this.srcData = srcData;
    }
}
