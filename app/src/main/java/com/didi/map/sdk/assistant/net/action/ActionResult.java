package com.didi.map.sdk.assistant.net.action;

/** What the server answered to an action the assistant ran. */
public class ActionResult {
    public int errno;
    public String errmsg;
}
