package com.didi.casper.core.loader

import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.initCasper
import com.didi.casper.core.loader.cache.CALoaderCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class CasperLoaderManagerTest {
    @Before
    fun setUp() = initCasper()

    private fun load(url: String) = runBlocking { CasperLoaderManager.loadJS(url) }?.readText()

    @Test
    fun loadJsDownloadsThenAnswersFromMemoryThenDisk() {
        val url = "https://ct.service.example/casper/card-a.js"
        Backend.putFile("/casper/card-a.js", "v1".toByteArray())
        assertEquals("v1", load(url))
        Backend.putFile("/casper/card-a.js", "v2".toByteArray())
        assertEquals("v1", load(url))
        CALoaderCache.clearMemory()
        assertEquals("v1", load(url))
        assertEquals(CALoaderCache.getJSFromDiskCache(url), CALoaderCache.getJSFromMemoryCache(url))
    }

    @Test
    fun cacheSwitchedOffDownloadsEachTime() {
        val url = "https://ct.service.example/casper/card-b.js"
        // switched off right before each load: the program's own start may set Casper up anew meanwhile
        val uncached = { CACasperSDKEngine.getCACasperConfig().fileConfig.cacheEnabled = false; load(url) }
        try {
            Backend.putFile("/casper/card-b.js", "v1".toByteArray())
            assertEquals("v1", uncached())
            Backend.putFile("/casper/card-b.js", "v2".toByteArray())
            assertEquals("v2", uncached())
        } finally {
            CACasperSDKEngine.getCACasperConfig().fileConfig.cacheEnabled = true
        }
    }

    @Test
    fun zipBundleIsUnzippedToItsScript() {
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("index.js"))
            it.write("zipped".toByteArray())
            it.closeEntry()
        }
        Backend.putFile("/casper/card-c.zip", zip.toByteArray())
        assertEquals("zipped", load("https://ct.service.example/casper/card-c.zip"))
    }

    @Test
    fun missingBundleAnswersNullAndCachesNothing() {
        val url = "https://ct.service.example/casper/none.jsbundle"
        assertNull(load(url))
        assertNull(CALoaderCache.getJSFromMemoryCache(url))
        assertNull(CALoaderCache.getJSFromDiskCache(url))
    }
}
