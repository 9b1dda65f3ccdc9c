package com.didi.sdk.store.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * long 和 byte[]之间的转换
 * 
 */
public class LongBytes {

    private static ByteBuffer buffer = ByteBuffer.allocate(8);

    public static byte[] toBytes(long x) {
        buffer.putLong(0, x);
        // copy, so later calls do not overwrite a returned array
        return buffer.array().clone();
    }

    public static long toLong(byte[] bytes) {
        buffer.clear();
        buffer.put(bytes, 0, bytes.length);
        buffer.flip();// need flip
        return buffer.getLong();
    }
}
