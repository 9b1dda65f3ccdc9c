/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.Deserializer;
import com.didichuxing.foundation.io.StreamReader;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/** An answer read as JSON into the type the callback wants; a callback that wants a String gets the text. */
public class GsonDeserializer<T> implements Deserializer<T> {
    private final Type type;

    public GsonDeserializer(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T deserialize(InputStream in) throws IOException {
        String text = new StreamReader().read(in);
        if (type == String.class) {
            return (T) text;
        }
        try {
            return new GsonAdapter().getGson().fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("cannot read the answer as " + type, e);
        }
    }
}
