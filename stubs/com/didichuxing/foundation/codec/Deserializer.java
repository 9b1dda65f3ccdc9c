/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.codec;

import java.io.IOException;
import java.io.InputStream;

/** Turns the bytes of an answer into the value a callback gets. */
public interface Deserializer<T> {
    T deserialize(InputStream in) throws IOException;
}
