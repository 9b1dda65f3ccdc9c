package com.didi.sdk.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/** Toasts with an icon. */
public final class ToastHelper {
    private ToastHelper() {
    }

    /** The message, centred, with the icon above it. */
    public static void showIconToast(Context context, String message, int icon) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setText(message);
        text.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        toast.setView(text);
        toast.show();
    }
}
