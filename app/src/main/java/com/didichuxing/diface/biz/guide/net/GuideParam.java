package com.didichuxing.diface.biz.guide.net;

/** The guide request: the check's token, business code and session, its (sealed) data, location and extra. */
public class GuideParam {
    public String token;
    public int bizCode;
    public String sessionId;
    public String data;
    public String lat;
    public String lng;
    public String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
