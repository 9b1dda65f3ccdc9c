/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.net.http;

import com.didichuxing.foundation.net.MimeType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** The bytes of a request or an answer, with their type. */
public final class HttpBody {
    private final MimeType type;
    private final byte[] bytes;

    private HttpBody(MimeType type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    public static HttpBody newInstance(MimeType type, byte[] bytes) {
        return new HttpBody(type, bytes);
    }

    public MimeType getContentType() {
        return type;
    }

    public InputStream getContent() {
        return new ByteArrayInputStream(bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
