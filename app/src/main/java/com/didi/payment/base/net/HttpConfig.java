package com.didi.payment.base.net;

import com.didichuxing.foundation.rpc.RpcInterceptor;

import java.util.Map;

/** The settings of the pay base's HTTP: headers every request carries, interceptors and timeouts (ms). */
public class HttpConfig {
    public Map<String, String> headers;
    public RpcInterceptor signInterceptor;
    public RpcInterceptor interceptor;
    public long connectTimeout;
    public long readTimeout;
}
