package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dPushDispatch (a refused order). */
public class BroadOrderRefuseResponse extends BaseNetResponse {
    public String oid;
    public Data data;

    /** What the refuse dialog shows. */
    public static class Data {
        public String title;
        public String content;
        public String picUrl;
        public String tts;
        public String pageShowEvent;
        public java.util.List<BroadOrderButtonInfo> buttons;
    }
}
