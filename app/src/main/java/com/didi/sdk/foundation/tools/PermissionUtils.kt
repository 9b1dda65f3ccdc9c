package com.didi.sdk.foundation.tools

import android.provider.Settings
import com.didi.sdk.business.api.ContextProviderService

object PermissionUtils {
    /** Whether the app may show its cards over other pages (the overlay permission). */
    @JvmStatic
    fun hasPermission(): Boolean = Settings.canDrawOverlays(ContextProviderService.getInstance().appContext)
}
