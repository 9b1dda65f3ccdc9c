package com.didichuxing.tracklib;

/**
 * 一次行程的追踪会话
 */
public class TrackerSession {
    private final String trackerId;

    public TrackerSession(String trackerId) {
        this.trackerId = trackerId;
    }

    public String getTrackerId() {
        return trackerId;
    }
}
