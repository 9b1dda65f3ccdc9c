package com.didi.sdk.business.core.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.map.setting.sdk.NaviSettingManager
import com.didi.sdk.business.api.AccountService
import com.didi.sdk.business.core.setting.tracking.SettingTracker
import com.peltelin.driver.R

/** The settings page: navigation settings, the app's rights (the system's page of the app), logout; tracked by SettingTracker. */
class SettingActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_setting_activity)
        findViewById<TextView>(R.id.tv_setting_navigation).setOnClickListener {
            NaviSettingManager.getInstance(this).openSetting(this, 0)
        }
        findViewById<TextView>(R.id.tv_setting_app_rights).setOnClickListener {
            SettingTracker.trackRightsCheck("app_rights", (it as TextView).text.toString())
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        findViewById<TextView>(R.id.tv_setting_logout).setOnClickListener {
            SettingTracker.trackLogout()
            AccountService.getInstance().logout(null)
            finish()
        }
    }
}
