/*
 * Plain stand-in for the tracking library's floating feedback (com.didichuxing.omega.sdk.feedback): no menu server,
 * so loading the dynamic menu only records the context it was loaded for.
 */
package com.didichuxing.omega.sdk.feedback;

import android.content.Context;

public final class FeedbackActivator {
    private static Context menuContext;

    private FeedbackActivator() {
    }

    public static void loadDynamicMenu(Context context) {
        menuContext = context;
    }

    public static Context getMenuContext() {
        return menuContext;
    }
}
