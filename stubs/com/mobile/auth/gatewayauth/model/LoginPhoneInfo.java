/*
 * Plain stand-in for the carrier one-key gateway SDK (com.mobile.auth.gatewayauth): the masked phone.
 */
package com.mobile.auth.gatewayauth.model;

public class LoginPhoneInfo {
    private final String phoneNumber;
    private final String vendor;

    public LoginPhoneInfo(String phoneNumber, String vendor) {
        this.phoneNumber = phoneNumber;
        this.vendor = vendor;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getVendor() {
        return vendor;
    }

    public String getProtocolName() {
        return "运营商服务协议";
    }

    public String getProtocolUrl() {
        return "https://wap.cmpassport.example/resources/html/contract.html";
    }
}
