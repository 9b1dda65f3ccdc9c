/*
 * Caches the device IMEI in a static field once, at class load.
 */
package com.sdk.address.report;

import com.didi.sdk.util.SystemUtil;

public class ReportDeviceInfo {
    private static String imei = null;

    static {
        imei = SystemUtil.getIMEI();
    }
}
