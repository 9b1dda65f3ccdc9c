/*
 * Plain stand-in (com.didi.sdk.dpush, the DiPush channel): hears every message the connection delivers, raw.
 */
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    public abstract void onReceive(int msgType, byte[] data);
}
