/*
 * Records DNS information for each request and adds the didi-httpdns header when HTTP DNS is
 * enabled in the call's config. It then saves the final request and a scheme-plus-host key on the
 * stat context before passing the request on.
 */
package com.didiglobal.rabbit.hundredtwentyydejbexd;

import com.didiglobal.rabbit.stat.DnsTracker;
import com.didiglobal.rabbit.stat.StatContext;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpDns相关处理，添加一些Header
 */
public class HttpDnsInterceptor implements Interceptor {

    public static final String httpDnsHeader = "didi-httpdns";

    @Override
    public Response intercept(Chain chain) throws IOException {
        StatContext dataHolder = StatContext.get(chain);
        Request request = chain.request();
        //记录本次请求的域名解析信息
        DnsTracker.record(chain.call(), chain.connection(), request.url().host());
        //添加didi-httpdns的header
        if (dataHolder.getConfig().isHttpDnsEnabled()) {
            request = request.newBuilder().addHeader(httpDnsHeader, "1").build();
        }
        HttpUrl url = request.url();
        dataHolder.request = request;
        // Scheme and host are joined with no separator, so https and a.com give httpsa.com; port
        // and path are left out.
        String prefix = url.scheme() + url.host();
        dataHolder.setUrlKey(prefix);
        return chain.proceed(request);
    }
}
