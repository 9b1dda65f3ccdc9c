/*
 * Plain stand-in for the third-party login library (com.didi.thirdpartylogin): the one-key phone result.
 */
package com.didi.thirdpartylogin.base.onekey;

public interface OneKeyCallback {
    void onSuccess(OneKeyPhoneModel model);

    void onFailure(String error);

    void onComplete();
}
