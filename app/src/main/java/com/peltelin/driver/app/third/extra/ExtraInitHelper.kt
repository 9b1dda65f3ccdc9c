package com.peltelin.driver.app.third.extra

import android.app.Application
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.hundredtwentyydejbexd.KfDynamicHelper

/** The set-up DriverApplicationDelegate runs off the main thread: tracking and the dynamic cards. */
object ExtraInitHelper {

    @JvmStatic
    fun init(app: Application) {
        TrackInitHelper.init(app)
        KfDynamicHelper.init(app)
    }
}
