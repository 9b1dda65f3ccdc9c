/*
 * Loads a Payload, either from a context and path or with no arguments, and delivers it through
 * PayloadCallback.
 */
package com.didi.payment.base.hundredtwentycmmion;

import android.content.Context;

public interface PayloadLoader {

    /**
     * 加载 Payload，结果通过回调返回
     */
    public void load(Context context, String path, PayloadCallback callback);

    public void load(PayloadCallback callback);
}
