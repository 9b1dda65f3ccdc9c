/*
 * Converts a long to and from eight big-endian bytes.
 */
package com.didi.sdk.store.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * long 和 byte[]之间的转换
 * 
 */
public class LongBytes {

    public static byte[] toBytes(long x) {
        return ByteBuffer.allocate(8).putLong(0, x).array();
    }

    public static long toLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Input must be exactly 8 bytes; more overflows the buffer, fewer leaves getLong short.
        buffer.put(bytes, 0, bytes.length);
        buffer.flip();// need flip
        return buffer.getLong();
    }
}
