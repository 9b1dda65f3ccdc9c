/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.codec;

import java.io.IOException;
import java.io.InputStream;

/** Turns a request body into the bytes sent. */
public interface Serializer<T> {
    InputStream serialize(T value) throws IOException;
}
