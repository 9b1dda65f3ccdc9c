package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Map;

/** A request to the driver API, made by RequestBuilder and sent by NetRequestManager. */
public final class NetRequest {
    final String url;
    final String apiName;
    final Map<String, Object> params;
    final NetRequestType method;
    final ThreadType threadType;

    NetRequest(String url, String apiName, Map<String, Object> params, NetRequestType method, ThreadType threadType) {
        this.url = url;
        this.apiName = apiName;
        this.params = params;
        this.method = method;
        this.threadType = threadType;
    }
}
