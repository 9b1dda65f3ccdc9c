/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.AbstractSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A request body as JSON. */
public class GsonSerializer<T> extends AbstractSerializer<T> {
    @Override
    public InputStream serialize(T value) {
        return new ByteArrayInputStream(new GsonAdapter().getGson().toJson(value).getBytes(StandardCharsets.UTF_8));
    }
}
