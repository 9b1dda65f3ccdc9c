/*
 * Plain stand-in for the carrier one-key gateway SDK (com.mobile.auth.gatewayauth): the login token's result (JSON).
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
