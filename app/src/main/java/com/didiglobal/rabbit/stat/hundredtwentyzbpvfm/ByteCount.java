package com.didiglobal.rabbit.stat.hundredtwentyzbpvfm;

/**
 * The type Byte count.
 */
public class ByteCount {
    public long byteCount;

    /**
     * Instantiates a new Byte count.
     */
    public ByteCount() {
    }

    /**
     * Instantiates a new Byte count.
     *
     * @param byteCount the byte count
     */
    public ByteCount(long byteCount) {
        this.byteCount = byteCount;
    }
}
