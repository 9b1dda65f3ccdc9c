package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object OverlayUtils {
    /** Opens the app's settings, where the floating-window permission is granted on systems without its own page. */
    @JvmStatic
    fun requestPermission(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")))
    }
}
