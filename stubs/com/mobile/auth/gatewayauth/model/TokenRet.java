/*
 * Plain stand-in for the carrier one-key gateway SDK (com.mobile.auth.gatewayauth): a result as the SDK's JSON has it.
 */
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
