package com.didiglobal.rabbit.stat.hundredtwentyzbpvfm;

/**
 * The type Bytes.
 */
public class Bytes {
    /**
     * The Bytes.
     */
    public final long bytes;

    /**
     * Instantiates a new Bytes.
     *
     * @param bytes the bytes
     */
    public Bytes(long bytes) {
        this.bytes = bytes;
    }
}
