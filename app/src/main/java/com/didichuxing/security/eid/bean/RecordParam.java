package com.didichuxing.security.eid.bean;

/** An eID read's record: its session and how it ended. */
public class RecordParam {
    public String sessionId;
    public int code;
    public String message;
}
