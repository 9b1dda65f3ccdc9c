/*
 * Initializes SafetyGod with the app context, a live location provider, a fixed service URL and a
 * style chosen by app variant. It then installs a callback that opens URL results in the in-app
 * web router and ignores JSON results.
 */
package com.peltelin.driver.app.third.hundredtwentyourqwkex

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyGodLocationProvider
import com.didi.safety.god.core.SafetyGod
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.peltelin.driver.app.ConfigCenter
import org.json.JSONObject

object SafetyGodInitHelper {
    private const val TAG = "SafetyGodInitHelper"

    private const val URL = "https://security.driverapp.example"

    @JvmStatic
    fun init(context: Context) {
        val style: Int
        // The style is 1 for the isHxzApp variant and 4 otherwise. It is logged before it is
        // passed to init.
        style = if (ConfigCenter.isHxzApp) {
            1
        } else {
            4
        }
        LogService.getInstance().i(TAG, "style is:$style")
        SafetyGod.init(
                context,
                object : SafetyGodLocationProvider {
                    override fun getLongitude(): Double {
                        return LocationService.getInstance().longitude
                    }

                    override fun getExtra(): String {
                        return ""
                    }

                    override fun getLatitude(): Double {
                        return LocationService.getInstance().latitude
                    }
                },
                URL,
                style
        )
        // The callback is set after init. It keeps the context given to init and uses it to open
        // each result URL.
        SafetyGod.setCallback(object : SafetyGodCallback {
            override fun onResult(url: String) {
                H5Router.getInstance().openUrl(context, url)
            }

            override fun onResult(jsonObject: JSONObject) {

            }

        })
    }
}
