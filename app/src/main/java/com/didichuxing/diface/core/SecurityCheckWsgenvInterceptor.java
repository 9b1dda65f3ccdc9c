/*
 * Checks each outgoing HTTP RPC request and passes it on unchanged. When the URL lacks "wsgenv",
 * it reports code "3001" with the URL's last path segment under "collectUrl". URLs containing
 * "mask" are reported through GauzeReporter and all others through DiFaceFacade. Any failure while
 * building or sending the report is caught, so the request still proceeds.
 */
package com.didichuxing.diface.core;

import com.didichuxing.diface.gauze.report.GauzeReporter;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcResponse;

import java.io.IOException;
import java.util.HashMap;

public class SecurityCheckWsgenvInterceptor implements RpcInterceptor {

    /**
     * intercept hands the raw chain to proceedWithCheck, which assumes the chain carries
     * HttpRpcRequest and HttpRpcResponse.
     */
    @Override
    public RpcResponse intercept(RpcChain chain) throws IOException {
        return proceedWithCheck(chain);
    }

    public HttpRpcResponse proceedWithCheck(RpcChain<HttpRpcRequest, HttpRpcResponse> chain) throws IOException {
        return chain.proceed(checkRequest(chain.getRequest()));
    }


    // 请求地址中没有 wsgenv 时上报该接口名
    private HttpRpcRequest checkRequest(HttpRpcRequest request) {
        try {
            String url = request.getUrl();
            if (!url.contains("wsgenv")) {
                url = url.substring(0, url.indexOf("?"));
                final HashMap<String, Object> extraInfo = new HashMap<>();
                extraInfo.put("collectUrl", url.substring(url.lastIndexOf("/") + 1));

                // The "mask" test runs on the URL after the query is cut off, so query parameters
                // cannot route the report.
                if (url.contains("mask")) {
                    GauzeReporter.getInstance().report("3001",extraInfo);

                } else {
                    DiFaceFacade.getInstance().report("3001",extraInfo);
                }
            }

        } catch (Throwable e) {
            // 上报失败不影响请求
        }
        return request;
    }
}
