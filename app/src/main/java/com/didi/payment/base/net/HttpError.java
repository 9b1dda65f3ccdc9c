package com.didi.payment.base.net;

/** A failed pay request: its code and message. */
public class HttpError {
    public final String code;
    public final String msg;

    public HttpError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
