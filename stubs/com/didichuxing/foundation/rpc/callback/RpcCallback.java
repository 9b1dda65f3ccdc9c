/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc.callback;

import java.io.IOException;

public interface RpcCallback<Req, Resp> {
    void onSuccess(Resp response);

    void onFailure(Req request, IOException e);
}
