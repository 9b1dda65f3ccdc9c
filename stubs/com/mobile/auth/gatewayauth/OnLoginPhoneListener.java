/*
 * Plain stand-in for the carrier one-key gateway SDK (com.mobile.auth.gatewayauth): the masked phone's result.
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

public interface OnLoginPhoneListener {
    void onGetLoginPhone(LoginPhoneInfo phoneInfo);

    void onGetFailed(String error);
}
