/*
 * Callback that receives typed text messages, or typed, numbered binary messages.
 */
package com.didi.sdk.tpush;

public interface MessageListener {

    void onTextMessage(int type, String text);

    void onBinaryMessage(int type, int id, byte[] data);
}
