package com.didi.sdk.business.core.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.core.setting.api.SettingProvider
import com.didichuxing.foundation.service.annotation.ServiceProvider

/** Opens the settings page (SettingActivity). */
@ServiceProvider(serviceClass = SettingProvider::class)
class SettingProviderImpl : SettingProvider {
    override fun openSettings(context: Context) {
        val intent = Intent(context, SettingActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
