package com.didi.sdk.tools.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsUtil {
    /** Opens the app's page of the system settings; [onFailure] runs when no such page opens. */
    @JvmStatic
    fun openAppSettings(context: Context, onFailure: Runnable?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            onFailure?.run()
        }
    }
}
