package com.didi.sdk.tpush;

/** Hears the state of the push connection: -1 offline, 0 connecting, 1 connected. */
public interface IConnectionRspListener {
    void onConnectionRsp(int state);
}
