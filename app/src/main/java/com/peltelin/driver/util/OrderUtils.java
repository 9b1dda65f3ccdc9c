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

    /** Whether there is nothing more to do for the order: no id, or it is already the order being served. */
    public static boolean isOrderHandled(String orderId) {
        return isEmpty(orderId) || com.didi.sdk.business.api.serving.OrderServingService.getInstance()
                .getOrderCache().getOrderById(orderId) != null;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
