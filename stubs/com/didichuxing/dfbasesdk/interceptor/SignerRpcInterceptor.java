/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the request signature of the
 * security gateway, which the stand-in backend does not ask for; the call goes through as it is.
 */
package com.didichuxing.dfbasesdk.interceptor;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;

public class SignerRpcInterceptor implements RpcInterceptor {
    @Override
    @SuppressWarnings("unchecked")
    public RpcResponse intercept(RpcChain chain) throws IOException {
        return chain.proceed(chain.getRequest());
    }
}
