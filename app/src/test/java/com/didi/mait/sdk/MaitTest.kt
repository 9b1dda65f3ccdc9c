package com.didi.mait.sdk

import android.app.Activity
import android.os.Process
import com.didi.mait.sdk.strategy.MaitEnvironment
import com.didi.mait.sdk.strategy.upgrade.DefaultMandatoryUpgradeProcessor
import org.robolectric.shadows.ShadowProcess
import java.lang.reflect.Proxy
import com.didi.mait.sdk.bundle.download.DownloadItem
import com.didi.mait.sdk.bundle.download.DownloadManager
import com.didi.mait.sdk.hundredtwentywcaacsk.StatListenerRegistry
import com.didi.mait.sdk.strategy.crash.CrashDetectStrategy
import com.didi.mait.sdk.strategy.exception.CrashHandlerInstaller
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Backend
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.didi.mait.sdk.hundredtwentywcaacsk.StatReporter as StatsServer
import com.didi.mait.sdk.report.StatReporter as LocalStats

@RunWith(RobolectricTestRunner::class)
class MaitTest {
    @get:Rule
    val temp = TemporaryFolder()

    @get:Rule
    val pages = Pages

    private fun download(group: String, vararg names: String): Boolean? {
        val results = LinkedBlockingQueue<Boolean>()
        val items = names.map { DownloadItem("https://cdn.example/mait/$it", File(temp.root, it)) }
        DownloadManager.getInstance().download(group, items) { results.add(it) }
        assertTrue(DownloadManager.getInstance().isDownloading(group))
        val result = results.poll(10, TimeUnit.SECONDS)
        assertEquals(null, results.poll(300, TimeUnit.MILLISECONDS))
        return result
    }

    @Test
    fun downloadsAGroupAndReportsOnceWhetherAllArrived() {
        Backend.putFile("/mait/a.zip", byteArrayOf(1, 2))
        assertEquals(true, download("g1", "a.zip"))
        assertEquals(2L, File(temp.root, "a.zip").length())
        assertEquals(false, download("g2", "a.zip", "missing.bin"))
        assertFalse(DownloadManager.getInstance().isDownloading("g2"))
    }

    @Test
    fun statsReachTheirListenersAndTheStatsServerWhenGranted() {
        val heard = mutableListOf<Any?>()
        StatListenerRegistry.registerListener("driver", StatListenerRegistry.EventListener { event, attrs -> heard.add(attrs["app_id"]) })
        LocalStats.reportInit("driver", "1.0", false)
        assertEquals(listOf<Any?>("driver"), heard)
        assertTrue(OmegaSDK.getEvents().any { it.eventId == LocalStats.INIT_EVENT })

        val before = Backend.getStats().size
        StatsServer.reportInit("driver", "1.0", 0, 0)
        StatsServer.reportInit("driver", "1.0", 1, 0)
        val deadline = System.currentTimeMillis() + 5000
        while (Backend.getStats().size == before && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(before + 1, Backend.getStats().size)
        assertEquals("tech_mait_sdk_init", Backend.getStats().last()["e"])
    }

    @Test
    fun tellsWhetherTheLastRunCrashed() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(CrashDetectStrategy(app).isLastCrashed())
        Pages.start(Activity::class.java)
        assertTrue(CrashDetectStrategy(app).isLastCrashed())

        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        CrashHandlerInstaller.install()
        val boom = IllegalStateException()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        assertEquals(listOf(boom), crashes)
    }

    @Test
    fun mandatoryUpgradeRelaunchesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        Mait.init(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MaitEnvironment::class.java)) { _, method, _ ->
            if (method.name == "getContext") app else "driver"
        } as MaitEnvironment)
        assertTrue(DefaultMandatoryUpgradeProcessor().processUpgrade("upgraded", 1))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(OmegaSDK.getEvents().any { it.eventId == LocalStats.RELAUNCH_EVENT })
    }
}
