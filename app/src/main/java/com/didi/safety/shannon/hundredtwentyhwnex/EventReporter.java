/*
 * Sends a tracking event whose only parameter is its id, stored under the key "eventid", through
 * TrackHelper.track. Each constant's value equals the digits in its name, while report accepts any
 * string, not only these.
 */
package com.didi.safety.shannon.hundredtwentyhwnex;

import com.didi.safety.god.http.TrackHelper;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public static final String EVENT_101013 = "101013";
    public static final String EVENT_101001 = "101001";
    public static final String EVENT_101041 = "101041";
    public static final String EVENT_101042 = "101042";
    public static final String EVENT_101030 = "101030";
    public static final String EVENT_101020 = "101020";
    public static final String EVENT_101010 = "101010";
    public static final String EVENT_101002 = "101002";
    public static final String EVENT_101012 = "101012";
    public static final String EVENT_101021 = "101021";
    public static final String EVENT_101022 = "101022";
    public static final String EVENT_101023 = "101023";
    public static final String EVENT_101024 = "101024";
    public static final String EVENT_101032 = "101032";
    public static final String EVENT_101033 = "101033";
    public static final String EVENT_101034 = "101034";
    public static final String EVENT_101036 = "101036";
    public static final String EVENT_101037 = "101037";
    public static final String EVENT_101040 = "101040";
    public static final String EVENT_101051 = "101051";

    /**
     * Builds a fresh map on each call, so reports share no state. A null id is put as is, since
     * HashMap accepts null values.
     */
    public static void report(String eventId) {
        Map<String, Object> params = new HashMap<>();
        params.put("eventid", eventId);
        TrackHelper.track(params);
    }
}
