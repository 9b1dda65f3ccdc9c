/*
 * Retries a failed request once when the failure followed an HttpDns lookup and downgrade is on.
 * Only an IOException triggers the check. A missing tag, a non-HttpDns lookup or a skip-retry flag
 * rethrows the original error; otherwise the failure is reported to DnsResolver, and with
 * downgrade on, the tag is marked, an event is tracked and the chain proceeds again.
 */
package com.didiglobal.carrot.hundredtwentyydejbexd;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.didiglobal.carrot.util.Logger;
import com.didiglobal.lolly.DnsResolver;
import com.didiglobal.rabbit.stat.StatTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 在 OkHttp 中使用的HttpDns 拦截器，
 * 如果经 HttpDns 解析的请求失败且允许降级，该拦截器会重试请求
 *
 */
public class HttpDnsInterceptor implements Interceptor {
    private static final String TAG = HttpDnsInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (IOException e) {
            boolean fromHttpDns = false;
            boolean skipRetry;

            StatTag tag = null;
            try {
                // A missing or unreadable tag sets skipRetry and leaves fromHttpDns false, so
                // reaching the retry implies tag is non-null.
                tag = Objects.requireNonNull(StatTag.from(chain));
                fromHttpDns = tag.getDnsStat().isFromHttpDns();
                skipRetry = tag.isSkipRetry();
            } catch (Exception ex) {
                Logger.w(TAG, "get fromHttpDns from tag failed! " + ex.getMessage());
                skipRetry = true;
            }

            if (!fromHttpDns) {
                throw e;
            }

            // 重试
            if (!skipRetry) {
                DnsResolver.getInstance().onRequestFailed(chain.request().url().host(), e);
                // getLollyConfig is null when HttpDns was disabled or never initialised, which
                // counts as no downgrade.
                if (HttpDns.getLollyConfig() != null && HttpDns.getLollyConfig().isDowngrade()) {
                    tag.setDowngraded(true);
                    Map<String, Object> attrs = new HashMap<>();
                    attrs.put("host", chain.request().url().host());
                    attrs.put("reason", 9);
                    OmegaSDK.trackEvent("not_use_httpdns_detail", "", attrs);
                    // The second attempt is not caught, so its exception goes to the caller.
                    return chain.proceed(chain.request());
                }
                throw e;
            } else {
                throw e;
            }
            
        }
    }

}
