package com.kf.universal.open.callback;

/** The cashier's answer: the bill was paid, or it was not. */
public interface PayResultCallback {
    void onSuccess();

    void onFailure();
}
