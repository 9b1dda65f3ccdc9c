package com.didi.payment.base.view.dialog;

/** Hears the OK of a pay dialog. */
public interface OkListener {
    void onOk();
}
