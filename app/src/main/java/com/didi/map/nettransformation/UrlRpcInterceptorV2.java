package com.didi.map.nettransformation;

import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;

/** The map's URL transformation: a map host named in the code becomes that path on the server of the env setting. */
public class UrlRpcInterceptorV2 implements RpcInterceptor<HttpRpcRequest, HttpRpcResponse> {
    @Override
    public HttpRpcResponse intercept(RpcChain<HttpRpcRequest, HttpRpcResponse> chain) throws IOException {
        HttpRpcRequest request = chain.getRequest();
        return chain.proceed(request.withUrl(RequestEnvService.getInstance().resolveUrl(request.getUrl())));
    }
}
