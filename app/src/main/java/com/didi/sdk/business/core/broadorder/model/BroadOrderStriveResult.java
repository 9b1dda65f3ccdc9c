package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The strive status of an order (dQueryStriveStatus): errno 0 won, 15011 not decided yet, else lost or gone. */
public class BroadOrderStriveResult extends BaseNetResponse {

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
