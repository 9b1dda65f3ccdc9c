package com.didi.speechmic;

/** Receives the messages MessagePool posts, on the pool's thread. */
public interface MessageTarget {

    void postMessage(String method, String message, byte[] data, int offset, int len);
}
