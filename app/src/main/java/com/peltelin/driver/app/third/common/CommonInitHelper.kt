package com.peltelin.driver.app.third.common

import android.app.Application
import com.didi.sdk.business.api.Components
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.hundredtwentylcyvtam.PayInitHelper
import com.peltelin.driver.app.third.kvstorage.KVStorageInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper

/** The app's common set-up (DriverApplicationDelegate calls it at the start): toggles, storage, pay, permissions, location, components. */
object CommonInitHelper {

    @JvmStatic
    fun init(app: Application) {
        ApolloInitHelper.init(app)
        KVStorageInitHelper.init(app)
        PayInitHelper.init(app)
        PermissionInitHelper.init(app)
        LocationInitHelper.init(app)
        Components.init()
    }
}
