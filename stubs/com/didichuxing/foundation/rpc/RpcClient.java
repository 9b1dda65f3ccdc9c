/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

import java.io.IOException;

public interface RpcClient<Req extends RpcRequest, Resp extends RpcResponse> {
    Call<Req, Resp> newCall(Req request);

    interface Call<Req, Resp> {
        Resp execute() throws IOException;

        void enqueue(RpcCallback<Req, Resp> callback);

        void cancel();
    }
}
