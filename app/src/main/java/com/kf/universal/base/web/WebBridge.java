package com.kf.universal.base.web;

/** What a pay H5 page asks the app for: the page's URL and the call's params. */
public class WebBridge {
    public String url;
    public String params;
}
