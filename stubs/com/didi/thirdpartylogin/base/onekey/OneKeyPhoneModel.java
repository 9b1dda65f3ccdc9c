/*
 * Plain stand-in for the third-party login library (com.didi.thirdpartylogin): the masked phone of a one-key login.
 */
package com.didi.thirdpartylogin.base.onekey;

public class OneKeyPhoneModel {
    public final String phone;
    public final String suffix;
    public final String protocolName;
    public final String protocolUrl;

    public OneKeyPhoneModel(String phone, String suffix, String protocolName, String protocolUrl) {
        this.phone = phone;
        this.suffix = suffix;
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
    }

    /** The carrier's name as the login page shows it after the number. */
    public static String getSuffix(String vendor) {
        if ("CMCC".equals(vendor)) {
            return "中国移动";
        } else if ("CUCC".equals(vendor)) {
            return "中国联通";
        } else if ("CTCC".equals(vendor)) {
            return "中国电信";
        }
        return "";
    }
}
