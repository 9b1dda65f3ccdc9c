/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.codec;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.FormBody;
import okio.Buffer;

/** A map (or an object's fields) as application/x-www-form-urlencoded; values that are not plain go as JSON. */
public class FormSerializer extends AbstractSerializer<Object> {
    private static final Gson GSON = new Gson();

    @Override
    public InputStream serialize(Object value) {
        FormBody.Builder form = new FormBody.Builder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    form.add(String.valueOf(e.getKey()), text(e.getValue()));
                }
            }
        } else if (value != null) {
            for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(value).getAsJsonObject().entrySet()) {
                form.add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        Buffer buffer = new Buffer();
        try {
            form.build().writeTo(buffer);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new ByteArrayInputStream(buffer.readByteArray());
    }

    /** A query or form value: plain values as text, others as JSON. */
    public static String text(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : GSON.toJson(value);
    }
}
