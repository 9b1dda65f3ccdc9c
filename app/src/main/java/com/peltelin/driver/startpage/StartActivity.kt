package com.peltelin.driver.startpage

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.app.ConfigCenter
import com.peltelin.driver.other.privacy.PrivacyProtocolManager
import com.peltelin.driver.util.SignChecker

/** The launcher: checks the APK's signature, asks for the privacy consent until given, then opens the home. */
class StartActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!SignChecker(this, ConfigCenter.appFlavor).checkValid(this)) return
        val manager = PrivacyProtocolManager.getManager()
        if (manager.isAgreed(this)) openHome() else manager.showDialog(this) { openHome() }
    }

    private fun openHome() {
        startActivity(Intent().setComponent(ComponentName(this, "com.peltelin.driver.home.main.MainActivity")))
        finish()
    }
}
