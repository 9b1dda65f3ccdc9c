package com.didi.sdk.foundation.net;

/**
 * The answer to a NetRequest, on the thread the request names: the parsed answer (whatever its errno), or, when
 * no answer could be had or read, an error whose errmsg says why.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String requestId, T value);

    void onReceiveError(String requestId, BaseNetResponse response);
}
