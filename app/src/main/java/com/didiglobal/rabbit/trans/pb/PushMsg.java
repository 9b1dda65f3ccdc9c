package com.didiglobal.rabbit.trans.pb;

import okhttp3.Headers;

/** The answer to a request sent on the long link: its HTTP status, headers and body. */
public final class PushMsg {
    public final int status;
    public final Headers headers;
    public final byte[] body;

    public PushMsg(int status, Headers headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }
}
