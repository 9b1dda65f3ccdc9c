/*
 * Package-private Tracker that sends every tracked event through EventBuilder.track, so the
 * empty-id check there also applies.
 */
package com.didi.payment.base.hundredtwentylcyvtam;

import android.text.TextUtils;

import java.util.Map;

class TrackerImpl implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        // An empty id or a null map is ignored here, while createBuilder accepts any id.
        if (!TextUtils.isEmpty(eventId) && params != null) {
            createBuilder(eventId).putAll(params).track();
        }
    }

    @Override
    public EventInfo createEvent(String eventId, String pageName, String srcData) {
        return new EventInfo(eventId, pageName, srcData);
    }

    @Override
    public EventBuilder createBuilder(String eventId) {
        return new EventBuilder(eventId);
    }
}
