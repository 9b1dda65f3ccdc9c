package com.kf.universal.base.http.model;

/** A failed pay request: its code and message. */
public class Error {
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
