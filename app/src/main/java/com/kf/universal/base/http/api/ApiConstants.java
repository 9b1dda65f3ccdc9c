/*
 * Fixed HTTPS hosts and request path strings kept as public constants; nothing in this class joins
 * a host to a path.
 */
package com.kf.universal.base.http.api;

public class ApiConstants {

    public static final String PASSENGER_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String COMMON_HOST = "https://common.vendor.example";
    public static final String PAY_HOST = "https://pay.vendor.example";
}
