/*
 * Singleton that forwards load requests to a PayloadLoader found through ServiceLocator. The
 * holder idiom builds the instance lazily, on the first getInstance call.
 */
package com.didi.payment.base.hundredtwentycmmion;

import android.content.Context;

import com.didi.payment.base.util.ServiceLocator;

public class PayloadManager {

    private PayloadLoader service = null;

    private static class ManagerHolder {
        private final static PayloadManager instance = new PayloadManager();
    }

    private PayloadManager() {
        // The loader is looked up only once, so one registered after first use is never seen.
        service = ServiceLocator.getInstance()
                .get(PayloadLoader.class);
    }


    public static PayloadManager getInstance() {
        return ManagerHolder.instance;
    }


    public void load(Context context, String path, PayloadCallback callback) {
        // With no loader registered, the call does nothing and the callback never fires.
        if (service != null) {
            service.load(context, path, callback);
        }
    }


    public void load(PayloadCallback callback) {
        if (service != null) {
            service.load(callback);
        }
    }
}
