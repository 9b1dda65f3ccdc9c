package com.peltelin.driver.util

import com.didi.sdk.business.api.RequestEnvService

/** The app's server: the driver API host the setting names. */
object AppConstants {
    val SERVER_URL: String
        get() = RequestEnvService.getInstance().getHost()
}
