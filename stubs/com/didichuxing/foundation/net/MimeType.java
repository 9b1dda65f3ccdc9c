/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net;

import okhttp3.MediaType;

public final class MimeType {
    public static final MimeType DEFAULT = new MimeType("application/octet-stream");

    final MediaType type;

    public MimeType(String type) {
        this.type = MediaType.get(type);
    }

    public MediaType toMediaType() {
        return type;
    }
}
