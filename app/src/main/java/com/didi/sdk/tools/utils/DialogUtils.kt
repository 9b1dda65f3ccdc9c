package com.didi.sdk.tools.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The settings pages a blocking note's button opens. */
object DialogUtils {
    /** Opens the given page, else the system's network settings. */
    fun showNetSettingDialog(context: Context, intent: Intent?) =
        context.startActivity((intent ?: Intent(Settings.ACTION_WIRELESS_SETTINGS)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
