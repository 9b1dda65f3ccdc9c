/*
 * Treats a failure as a network problem when the toString of its direct cause names a connection,
 * socket-timeout or unknown-host exception.
 */
package com.sdk.address.util;

import android.text.TextUtils;

public class NetworkErrorUtil {
    /**
     * 判断是否是网络问题
     */
    public static boolean isNetworkError(Throwable throwable) {

        if(throwable != null) {
            // Only the direct cause is checked: a ConnectException passed in with no cause gives
            // false, and deeper causes are never examined.
            Throwable exception= throwable.getCause();

            if(exception != null) {
                String  eString = exception.toString();

                if(!TextUtils.isEmpty(eString)) {
                    if(eString.contains("ConnectException")) {
                        return true;
                    } else if(eString.contains("SocketTimeoutException")) {
                        return true;
                    }else if(eString.contains("UnknownHostException")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
