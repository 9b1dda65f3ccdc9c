package com.kf.universal.auth.api.verify.bean;

/** Whether the payer's identity at the channel was verified. */
public class IdentityBean {
    public int errno;
    public String errmsg;
    public boolean verified;
}
