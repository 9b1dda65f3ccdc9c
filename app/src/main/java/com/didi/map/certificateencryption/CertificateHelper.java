package com.didi.map.certificateencryption;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;

/**
 * Sets a map HTTP client up the way the map's servers want it: its requests go through the map's URL
 * transformation (UrlRpcInterceptorV2). The pinned root certificates are RootCATransporter's.
 */
public final class CertificateHelper {
    private CertificateHelper() {
    }

    public static HttpRpcClient.Builder apply(HttpRpcClient.Builder builder) {
        return builder.addInterceptor(new UrlRpcInterceptorV2());
    }
}
