package com.didi.payment.base.hundredtwentylcyvtam;

import java.util.Map;

/**
 * Sends an event directly, builds an EventInfo, or returns an EventBuilder for chained parameters.
 */
public interface Tracker {
    void track(String eventId, Map<String, Object> params);

    EventInfo createEvent(String eventId, String pageName, String srcData);

    EventBuilder createBuilder(String eventId);
}
