/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a web page opened in the app's web
 * container (H5Router).
 */
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;

import com.didi.sdk.business.api.H5Router;

public final class WebUtils {
    private WebUtils() {
    }

    public static void openUrl(Context context, String url) {
        H5Router.getInstance().openUrl(context, url);
    }
}
