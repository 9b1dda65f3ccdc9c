/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}
