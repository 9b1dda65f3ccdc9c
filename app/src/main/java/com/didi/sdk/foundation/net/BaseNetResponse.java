package com.didi.sdk.foundation.net;

/** The envelope of the driver API's answers: errno 0 is success, else errmsg says why. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
