package com.didi.casper.core.loader

import com.didi.casper.core.initCasper
import com.didi.casper.core.loader.cache.CALoaderCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CALoaderCacheTest {
    @Test
    fun keepsPathsInMemoryAndScriptsOnDisk() {
        initCasper()
        val file = runBlocking { CALoaderCache.storeJSDataToDisk("key-1", "js".toByteArray()) }!!
        CALoaderCache.storeJSPathToMemory("key-1", file.absolutePath)
        assertEquals(file.absolutePath, CALoaderCache.getJSFromMemoryCache("key-1"))
        assertEquals("js", File(CALoaderCache.getJSFromDiskCache("key-1")!!).readText())
        assertTrue(CALoaderCache.isJSFileExist("key-1"))
        CALoaderCache.removeDiskCache("key-1")
        assertFalse(CALoaderCache.isJSFileExist("key-1"))
    }
}
