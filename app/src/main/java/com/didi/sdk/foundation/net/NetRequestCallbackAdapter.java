package com.didi.sdk.foundation.net;

/** A NetRequestCallback that does nothing: override what you need, or send one when no answer matters. */
public class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {
    @Override
    public void onReceiveResponse(String requestId, T value) {
    }

    @Override
    public void onReceiveError(String requestId, BaseNetResponse response) {
    }
}
