/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a value coded with a key (XOR with the
 * key's bytes, then Base64), so that the server that knows the key reads it back.
 */
package com.didichuxing.dfbasesdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class CodecUtils {
    private CodecUtils() {
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ (k.length == 0 ? 0 : k[i % k.length]));
        }
        return out;
    }

    public static String encode(String key, String value) {
        return Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static String decode(String key, String coded) {
        try {
            return new String(xor(Base64.decode(coded, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
