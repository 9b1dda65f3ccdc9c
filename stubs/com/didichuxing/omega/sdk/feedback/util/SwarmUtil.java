/*
 * Replacement for the tracking library's SwarmUtil: the application it runs in.
 */
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.didi.sdk.business.api.ContextProviderService;

public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        return ContextProviderService.getInstance().getApplication();
    }
}
