/*
 * Replacement for the outside RPC library (com.didichuxing.foundation.*) on OkHttp and Gson.
 */
package com.didichuxing.foundation.rpc;

import java.io.IOException;

/** Sees each call of a client: may change the request, and the answer proceed() brings back. */
public interface RpcInterceptor<Req extends RpcRequest, Resp extends RpcResponse> {
    Resp intercept(RpcChain<Req, Resp> chain) throws IOException;

    interface RpcChain<Req extends RpcRequest, Resp extends RpcResponse> {
        Req getRequest();

        Resp proceed(Req request) throws IOException;
    }
}
