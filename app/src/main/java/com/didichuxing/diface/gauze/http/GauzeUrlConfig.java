/*
 * Builds the gateway URLs for the mask service. getCommonUrl picks a host and appends the fixed
 * common path, and the other methods add an endpoint name to that result.
 */
package com.didichuxing.diface.gauze.http;

import android.text.TextUtils;

import com.didichuxing.diface.gauze.GauzeConfig;

public final class GauzeUrlConfig {

    private static final String baseUrl = com.didi.sdk.business.api.RequestEnvService.getInstance().resolveUrl("https://gateway.example/");
    private static final String commonPath = "sec/risk-gateway/common/";

    public static String buildUrl(String host) {
        return getCommonUrl() + host;
    }

    public static String getCommonUrl() {
        String commonUrl = baseUrl;
        if(GauzeConfig.isAlphaTest() && !TextUtils.isEmpty(GauzeConfig.getTestHost())){
            commonUrl = GauzeConfig.getTestHost();
        }

        if (!TextUtils.isEmpty(GauzeConfig.getCustomHost())){
            commonUrl = GauzeConfig.getCustomHost();
        }

        char lastChar = commonUrl.charAt(commonUrl.length() - 1);
        if (lastChar != '/') {
            commonUrl += '/';
        }

        return commonUrl + commonPath;

    }


    /**
     * Appends the dd_mask_report_sdk_data endpoint and its fixed apiVersion and appKey query
     * parameters to the common URL.
     */
    public static final String getReportUrl() {
        final String url = getCommonUrl()+"dd_mask_report_sdk_data?apiVersion=1.0.0&appKey=YOUR_APP_KEY";
        return url;
    }
}
