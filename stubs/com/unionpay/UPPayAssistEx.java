/*
 * Plain stand-in for the UnionPay SDK (a pay channel): billing, as the stand-in of DESIGN.md, answers for the
 * order what the billing stand-in (standin.Pay) holds: unpaid ("fail") unless a test marked it paid.
 */
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {
    private UPPayAssistEx() {
    }

    /** Pays the trade number tn; answers "success", "fail" or "cancel" (the SDK's pay_result). */
    public static String startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return standin.Pay.isPaid(tn) ? "success" : "fail";
    }
}
