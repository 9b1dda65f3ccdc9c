/*
 * Rejects a null context, initializes SystemUtil, and returns the PoiBaseImpl instance for the
 * application context rather than the caller's; the one-argument form passes isTest false.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class PoiBaseFactory {
    public static PoiBase getInstance(Context context) {
        return getInstance(context, false);
    }



    public static PoiBase getInstance(Context context, boolean isTest) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        return PoiBaseImpl.getInstance(context.getApplicationContext(), isTest);
    }


}
