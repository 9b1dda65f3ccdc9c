/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): the loading dialog of a page.
 */
package com.didichuxing.dfbasesdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class DiSafetyLoading {
    private final ProgressDialog dialog;

    public DiSafetyLoading(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public void setText(String text) {
        dialog.setMessage(text);
    }

    public void setIcon(int resId) {
        dialog.setIcon(resId);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
