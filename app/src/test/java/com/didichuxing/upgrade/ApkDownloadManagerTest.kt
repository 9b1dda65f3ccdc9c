package com.didichuxing.upgrade

import android.os.Looper
import com.didi.sdk.business.api.UpgradeService
import com.didichuxing.upgrade.hundredtwentycxeegmgmh.DownloadListener
import com.didichuxing.upgrade.model.UpgradeInfo
import com.didichuxing.upgrade.model.UpgradeResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class ApkDownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apk = "apk-bytes".toByteArray()

    private fun download(md5: String): List<String> {
        Backend.putFile("/upgrade/driver-367.apk", apk)
        val heard = mutableListOf<String>()
        val info = UpgradeInfo().apply { url = "https://cdn.example/upgrade/driver-367.apk"; fullPackage = true; apkMd5 = md5 }
        UpgradeService.getInstance().download(app, info, object : DownloadListener {
            override fun onStart() { heard.add("start") }
            override fun onProgress(progress: Int) {}
            override fun onError(errorCode: Int, errorMsg: String?) { heard.add("error") }
            override fun onFinish() { heard.add("finish") }
            override fun onPrepare() {}
            override fun onFail(msg: Int) { heard.add("fail $msg") }
            override fun onSuccess(file: File) { heard.add("success ${file.readText()}") }
            override fun onCheck(allow: Boolean, patch: UpgradeResponse?) {}
            override fun onCode(code: Int) {}
        })
        val deadline = System.currentTimeMillis() + 5000
        while (heard.none { it.startsWith("success") || it.startsWith("fail") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return heard
    }

    @Test
    fun downloadsChecksAndHandsTheApkToTheInstaller() {
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        assertEquals(listOf("start", "finish", "success apk-bytes"), download(md5))
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun refusesAnApkWhoseMd5DiffersAndDoesNotInstallIt() {
        assertEquals(listOf("start", "finish", "fail 7"), download("0".repeat(32)))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
