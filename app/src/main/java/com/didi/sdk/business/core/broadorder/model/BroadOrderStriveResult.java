package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The strive status of an order (dQueryStriveStatus): errno 0 won, 15011 not decided yet, else lost or gone. */
public class BroadOrderStriveResult extends BaseNetResponse {
    private String oid;
    public String tts;
    public String reason;
    public String title;
    public String text;
    public PkFailedReason pkFailedReason;

    /** Why the grab was lost, and what its dialog shows. */
    public static class PkFailedReason {
        public String picUrl;
        public String pageShowEvent;
        public String tts;
        public String title;
        public String content;
        public java.util.List<BroadOrderButtonInfo> buttons;
    }

    public String getOrderID() {
        return oid;
    }

    public void setOrderID(String oid) {
        this.oid = oid;
    }

    /** 0 won, 15004 taken by another driver, 15005 gone (canceled), 15011 not decided yet. */
    public StriveOrderResultCode getStriveOrderResultCode() {
        switch (errno) {
            case 0:
                return StriveOrderResultCode.SUCCESS;
            case 15004:
                return StriveOrderResultCode.STRIVED_ORDER;
            case 15005:
                return StriveOrderResultCode.ORDER_CANCEL;
            case 15011:
                return StriveOrderResultCode.WAIT;
            default:
                return StriveOrderResultCode.OTHER;
        }
    }

    public StriveOrderResultCode getResultCode() {
        return getStriveOrderResultCode();
    }

    public static BroadOrderStriveResult parse(String json) {
        BroadOrderStriveResult result = null;
        try {
            result = new Gson().fromJson(json, BroadOrderStriveResult.class);
        } catch (JsonParseException ignored) {
        }
        if (result == null) {
            result = new BroadOrderStriveResult();
            result.errno = -1;
        }
        return result;
    }
}
