package com.didichuxing.security.eid.bean;

/** Asks the risk gateway for an eID session: whose check. */
public class EidSessionIdParam {
    public String token;
    public int bizCode;
}
