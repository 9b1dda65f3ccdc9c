package com.didichuxing.security.eid.bean;

/** Asks the risk gateway for the eID guide of a session. */
public class GuideParam {
    public String token;
    public int bizCode;
    public String sessionId;
}
