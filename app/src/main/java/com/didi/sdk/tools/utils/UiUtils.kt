package com.didi.sdk.tools.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The location block's page. */
object UiUtils {
    /** Opens the given page, else the system's location settings. */
    fun show(context: Context, intent: Intent?) =
        context.startActivity((intent ?: Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
