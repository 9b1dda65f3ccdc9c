package com.didiglobal.rabbit.huc;

import okhttp3.Request;

/** HttpURLConnection requests hooked onto OkHttp: each carries a HookUrlConn tag. */
public final class HookUrlConn {
    private HookUrlConn() {
    }

    public static boolean isHookRequest(Request request) {
        return request.tag(HookUrlConn.class) != null;
    }
}
