package com.didi.payment.base.net;

import com.didi.payment.base.util.PayLogger;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.io.IOException;

/** Logs each pay request's URL and the status it got. */
public class HttpLogInterceptor implements RpcInterceptor<HttpRpcRequest, HttpRpcResponse> {
    @Override
    public HttpRpcResponse intercept(RpcChain<HttpRpcRequest, HttpRpcResponse> chain) throws IOException {
        HttpRpcRequest request = chain.getRequest();
        HttpRpcResponse response = chain.proceed(request);
        PayLogger.log("PayBase", "Http", request.getUrl() + " -> " + response.code());
        return response;
    }
}
