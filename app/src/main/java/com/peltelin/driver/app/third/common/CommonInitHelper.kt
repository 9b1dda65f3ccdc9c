package com.peltelin.driver.app.third.common

import android.app.Application
import com.didi.sdk.business.api.Components
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper

/** The app's common set-up (DriverApplicationDelegate calls it at the start): permissions, location, components. */
object CommonInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PermissionInitHelper.init(app)
        LocationInitHelper.init(app)
        Components.init()
    }
}
