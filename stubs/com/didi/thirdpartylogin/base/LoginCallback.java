/*
 * Plain stand-in for the third-party login library (com.didi.thirdpartylogin), sign-in side: a login's result.
 */
package com.didi.thirdpartylogin.base;

public interface LoginCallback {
    void onSuccess(String token, int loginType);

    void onFailure(Exception e);
}
