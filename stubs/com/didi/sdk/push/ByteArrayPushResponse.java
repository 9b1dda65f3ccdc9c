/*
 * Plain stand-in (com.didi.sdk.push, the DiPush channel): a delivered message, its type and its bytes.
 */
package com.didi.sdk.push;

public final class ByteArrayPushResponse {
    private final int msgType;
    private final byte[] originData;

    public ByteArrayPushResponse(int msgType, byte[] originData) {
        this.msgType = msgType;
        this.originData = originData;
    }

    public int getMsgType() {
        return msgType;
    }

    public byte[] getOriginData() {
        return originData;
    }
}
