package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The driver API's answer on the ID card of the account a ticket names; errno 2172: verify it on the web page. */
public class NCheckIdStatusResponse extends BaseNetResponse {
    public static final int STATUS_VERIFIED = 1;

    public Data data;

    public static class Data {
        public int status;
        public String url;
    }
}
