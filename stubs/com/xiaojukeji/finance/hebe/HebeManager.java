/*
 * Plain stand-in for the Hebe finance SDK (month pay), billing as the stand-in of DESIGN.md: a month pay answers
 * what the billing stand-in (standin.Pay) holds for the order, unpaid unless a test marked it paid; signing the
 * month-pay contract (free password) is agreed at once, and the sign server hears of it.
 */
package com.xiaojukeji.finance.hebe;

import android.app.Activity;

public final class HebeManager {
    private static final HebeManager INSTANCE = new HebeManager();

    public static HebeManager getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, HebePayKfParams params, IHebeCallBack.PayCallBack callBack) {
        if (standin.Pay.isPaid(params.orderId)) {
            callBack.onSuccess();
        } else {
            callBack.onFail("unpaid");
        }
    }

    public void startFreePwd(Activity activity, IHebeCallBack.FreePwdCallBack callBack) {
        standin.Pay.markSigned(408);
        callBack.onSuccess();
    }
}
