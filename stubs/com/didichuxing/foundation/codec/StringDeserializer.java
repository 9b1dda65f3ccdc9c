/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.codec;

import com.didichuxing.foundation.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;

public class StringDeserializer implements Deserializer<String> {
    @Override
    public String deserialize(InputStream in) throws IOException {
        return new StreamReader().read(in);
    }
}
