package com.didi.mait.sdk.hundredtwentymlftd

import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.bean.ModuleInfo
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ModuleInstallManagerTest {
    @get:Rule
    val temp = TemporaryFolder()

    private fun bundle(moduleName: String): Pair<File, BundleConfig.Module> {
        val src = temp.newFolder()
        File(src, "config.json").writeText("""{"version":"7","modules":[{"id":3,"moduleName":"$moduleName","version":"1.0"}]}""")
        val content = temp.newFile("index.js").apply { writeText("run()") }
        File(src, "$moduleName.zip").parentFile!!.mkdirs()
        ZipFile(File(src, "$moduleName.zip")).addFile(content)
        return src to BundleConfig.Module().apply { id = 3; this.moduleName = moduleName; version = "1.0" }
    }

    private fun install(src: File, dst: File, module: BundleConfig.Module, cancel: Boolean = false): Any {
        val result = CompletableFuture<Any>()
        // the task reaches the installer once the manager holds it (a cancel finds it)
        synchronized(Installer::class.java) {
            ModuleInstallManager.getInstance().install(module, src.path, dst.path, 0, BundleConfig(), object : InstallCallback {
                override fun onStart() {}
                override fun onProgress(progress: Float) {}
                override fun onSuccess(moduleInfo: ModuleInfo) { result.complete(moduleInfo) }
                override fun onError(errorCode: Int) { result.complete(errorCode) }
            })
        }
        if (cancel) ModuleInstallManager.getInstance().cancel(module)
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun installsTheModulesIntoTheirVersionFolders() {
        val (src, module) = bundle("home")
        val dst = temp.newFolder()
        val info = install(src, dst, module) as ModuleInfo
        assertEquals("run()", File(info.path, "index.js").readText())
        assertTrue(File(dst, "home/1.0/.SUCCESS").exists())
        assertTrue(File(dst, "config.json").exists())
        assertFalse(src.exists())
        var state = 0
        ModuleInstallManager.getInstance().getInstallState(module, dst.path) { state = it }
        assertEquals(InstallState.DONE, state)
    }

    @Test
    fun refusesAModuleThatLeavesItsFolder() {
        val (src, module) = bundle("../../outside")
        val dst = temp.newFolder("a", "b")
        assertEquals(ErrorCode.ERROR_EXTRACT_FAILED, install(src, dst, module))
        assertFalse(File(dst.parentFile.parentFile, "outside").exists())
    }

    @Test
    fun aCancelledInstallLeavesNoModule() {
        val (src, module) = bundle("home")
        val dst = temp.newFolder()
        // cancelled while another install holds the installer
        val error = synchronized(Installer::class.java) { install(src, dst, module, cancel = true) }
        assertEquals(ErrorCode.ERROR_CANCELLED, error)
        Thread.sleep(300)
        assertFalse(File(dst, "home/1.0/.SUCCESS").exists())
        assertTrue(File(src, "home.zip").exists())
    }

    @Test
    fun anInstallCancelledWhileItRunsLeavesNoModule() {
        val (src, module) = bundle("home")
        val dst = temp.newFolder()
        // the cancel comes while the installer runs (at its first log line)
        ShadowLog.stream = object : PrintStream(OutputStream.nullOutputStream()) {
            override fun println(line: String?) {
                if ("install, srcDir" in line.orEmpty()) ModuleInstallManager.getInstance().cancel(module)
            }
        }
        try {
            assertEquals(ErrorCode.ERROR_CANCELLED, install(src, dst, module))
        } finally {
            ShadowLog.stream = null
        }
        synchronized(Installer::class.java) {} // the install has ended
        assertFalse(File(dst, "home/1.0").exists())
        assertFalse(File(dst, "config.json").exists())
        var state = 0
        ModuleInstallManager.getInstance().getInstallState(module, dst.path) { state = it }
        assertEquals(InstallState.IDLE, state)
    }

    @Test
    fun anAbsentModuleAndAMissingConfigFailWithTheirCodes() {
        val (src, module) = bundle("home")
        val dst = temp.newFolder()
        module.moduleName = "map"
        assertEquals(ErrorCode.ERROR_CONFIG_INVALID, install(src, dst, module))
        assertFalse(File(dst, "home/1.0/.SUCCESS").exists())
        File(src, "config.json").delete()
        assertEquals(ErrorCode.ERROR_CONFIG_MISSING, install(src, dst, module))
    }
}
