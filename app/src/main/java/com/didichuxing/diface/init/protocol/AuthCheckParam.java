package com.didichuxing.diface.init.protocol;

/** The consent query: whose check, and the extra the face calls carry. */
public class AuthCheckParam {
    public String token;
    public int bizCode;
    public String sessionId;
    public String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
