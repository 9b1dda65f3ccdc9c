package com.didi.payment.base.util;

import android.app.Activity;

public final class PayContextUtil {
    private PayContextUtil() {
    }

    /** The payer confirmed the pay page's dialog: the page is done. */
    public static void onConfirm(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
