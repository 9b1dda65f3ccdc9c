package com.peltelin.driver.app.third.security

import android.app.Application
import com.didi.sdk.business.api.SecurityApi
import com.didichuxing.foundation.service.ServiceFactory

/** Starts the security reports (the SecurityApi provider) when the app starts. */
object SecurityInitHelper {
    @JvmStatic
    fun init(application: Application) {
        ServiceFactory.createService(SecurityApi::class.java).service?.init(application)
    }
}
