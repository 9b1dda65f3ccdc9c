package com.kf.universal.auth.api.verify.bean;

/** Where the payer binds the channel. */
public class BindUrlBean {
    public int errno;
    public String errmsg;
    public String url;
}
