package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery

/** The broad-order set-up at the app's start: the order in hand is recovered when the app comes back. */
object BroadOrderInitHelper {
    private val recovery = BroadOrderRecovery()

    @JvmStatic
    fun init(app: Application) {
        AppStateService.getInstance().registerForegroundStateChangeListener(recovery)
    }
}
