package com.didi.casper.core

import android.os.Looper
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.settings.CasperConfig
import com.didi.casper.hummermodule.HummerModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the block off the main thread while the test's main looper runs what it posts. */
fun <T> runWithMainLooper(block: suspend () -> T): T {
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    while (!job.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { job.await() }
}

/** The SDK environment the program sets up, with the Hummer engine. */
fun initCasper() {
    CACasperSDKEngine.initSDKEnvironmentWithConfig(CasperConfig(RuntimeEnvironment.getApplication()))
    HummerModule().init()
}
