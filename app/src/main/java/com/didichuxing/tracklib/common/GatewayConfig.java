/*
 * Keeps the gateway URL, app key and app secret as process-wide static state filled in by init,
 * and each call overwrites what an earlier one set, so the last init wins. The ITrackerContext
 * overload sets only the key and secret, while the IEnvContext overload also sets the URL. Null
 * key or secret values are ignored, but empty strings are stored. A null or empty URL keeps the
 * current one, and until init runs the key and secret are empty strings.
 */
package com.didichuxing.tracklib.common;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

public class GatewayConfig {
    /**
     * 网关地址
     */
    private static String gatewayUrl = "https://safety.tracker.example:443/gateway?";
    private static String appSecret = "";
    private static String appKey = "";

    private static final String defaultGatewayUrl = "https://safety.tracker.example:443/gateway?";

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String appKey) {
        if (appKey != null) {
            GatewayConfig.appKey = appKey;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            GatewayConfig.appSecret = appSecret;
        }
    }

    private static void setGatewayUrl(String gatewayUrl) {
        if (!TextUtils.isEmpty(gatewayUrl)) {
            GatewayConfig.gatewayUrl = gatewayUrl;
        }
    }

    public static void init(ITrackerContext context) {
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
        }
    }

    public static void init(IEnvContext context) {
        if (context != null) {
            setAppKey(context.getAppKey());
            setAppSecret(context.getAppSecret());
            setGatewayUrl(context.getUrlKop());
        }
    }
}
