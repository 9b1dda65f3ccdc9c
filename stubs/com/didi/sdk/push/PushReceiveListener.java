/*
 * Plain stand-in (com.didi.sdk.push, the DiPush channel): hears the messages the connection delivers.
 */
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
