package com.peltelin.driver.util;

import android.content.Context;
import android.text.TextUtils;

/** Small checks on the values of orders and settings. */
public final class OrderUtils {
    private OrderUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isSame(String a, String b) {
        return a != null && a.equals(b);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
