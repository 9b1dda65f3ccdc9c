/*
 * Resolves a card URL to a local JS file by trying an in-memory path cache, then a disk path
 * cache, then a network download whose bytes CALoaderCache writes to disk. loadJS is the entry
 * point and calls getJSFromCache and downloadJS. Each branch reports its outcome through
 * Protocol.track, using a copy of the caller's trackParams.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.Protocol
import com.didi.casper.core.base.util.isExist
import com.didi.casper.core.base.util.isExistFile
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.loader.cache.CALoaderCache
import com.didi.casper.core.network.CAResponse as NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object CasperLoaderManager {

    /**
     * 处理 JS 的缓存读取与下载
     * @param url 卡片地址 String
     */
    suspend fun loadJS(url: String?, trackParams: Map<String, Any?>? = null): File? {
        // A null or empty URL returns null before any cache lookup or tracking.
        if (url.isNullOrEmpty()) return null
        // 本地缓存文件
        if (CACasperSDKEngine.getCACasperConfig().fileConfig.cacheEnabled) {
            val jsPathFromCache = getJSFromCache(url, trackParams)
            if (jsPathFromCache.isExist()) return jsPathFromCache
        }
        // 网络下载文件
        Protocol.log("去下载 $trackParams")
        // Type 0 marks a cache miss; getJSFromCache sends type 1 on a hit.
        trackDownloadCache(trackParams, type = 0)
        val downLoadJS = downloadJS(url, trackParams)
        if (downLoadJS != null && downLoadJS.exists()) {
            // The path is stored in memory only after the file is confirmed to exist, so the next
            // call for this URL is served by the memory lookup.
            CALoaderCache.storeJSPathToMemory(url, downLoadJS.absolutePath)
        }
        return downLoadJS
    }

    /**
     * Memory is checked before disk, and a cached path counts only if it still points at an
     * existing file; otherwise the lookup returns null.
     */
    private fun getJSFromCache(url: String, trackParams: Map<String, Any?>? = null): File? {
        val memoryJsPath = CALoaderCache.getJSFromMemoryCache(url)
        if (memoryJsPath != null && memoryJsPath.isExistFile()) {
            trackDownloadCache(trackParams, type = 1)
            Protocol.log("使用内存缓存 $trackParams")
            return File(memoryJsPath)
        }
        val diskJsPath = CALoaderCache.getJSFromDiskCache(url)
        if (diskJsPath != null && diskJsPath.isExistFile()) {
            trackDownloadCache(trackParams, type = 1)
            // Promoting a disk hit to memory lets later calls skip the disk lookup.
            CALoaderCache.storeJSPathToMemory(url, diskJsPath)
            Protocol.log("使用磁盘缓存 $trackParams")
            return File(diskJsPath)
        }
        return null
    }

    private fun trackDownloadCache(trackParams: Map<String, Any?>?, type: Int) {
        // Copying into a new map keeps the caller's trackParams unchanged when "type" is added.
        val newTrackParams = mutableMapOf<String, Any?>()
        trackParams?.let { newTrackParams.putAll(it) }
        newTrackParams["type"] = type
        Protocol.track("tech_casper_monitor_download_cache", newTrackParams)
    }

    /**
     * 下载 js 卡片
     */
    internal suspend fun downloadJS(url: String, trackParams: Map<String, Any?>? = null): File? {
        val startMillis = System.currentTimeMillis()
        val jsCardResponse: Result<NetworkResponse> = withContext(Dispatchers.IO, DownloadJsCoroutine(url))
        return jsCardResponse.onSuccess { response ->
            val newTrackParams = mutableMapOf<String, Any?>()
            trackParams?.let { newTrackParams.putAll(it) }
            newTrackParams["type"] = 1
            // card_size falls back to 0 when the response has no bytes.
            newTrackParams["card_size"] = response.bytes()?.size ?: 0
            newTrackParams["duration"] = System.currentTimeMillis() - startMillis
            Protocol.track("tech_casper_monitor_file_download_result", newTrackParams)
        }.recoverCatching<NetworkResponse?, NetworkResponse> {
            Protocol.report(Throwable("download error: ${it.message}"))
            val newTrackParams = mutableMapOf<String, Any?>()
            trackParams?.let { newTrackParams.putAll(it) }
            newTrackParams["type"] = 0
            newTrackParams["error_message"] = it.message
            Protocol.track("tech_casper_monitor_file_download_result", newTrackParams)
            null
        }.mapCatching { response ->
            response?.let {
                val unzipStartMillis = System.currentTimeMillis()
                // An exception while writing to disk becomes a failed Result, which onFailure
                // handles. The duration covers only this step: a start at 1000 ms and an end at
                // 1040 ms records 40.
                CALoaderCache.storeJSDataToDisk(url, it.bytes()).also {
                    val newTrackParams = mutableMapOf<String, Any?>()
                    trackParams?.let { newTrackParams.putAll(it) }
                    newTrackParams["type"] = 1
                    newTrackParams["duration"] = System.currentTimeMillis() - unzipStartMillis
                    Protocol.track("tech_casper_monitor_unzip_result", newTrackParams)
                }
            }
        }.onFailure {
            Protocol.report(Throwable("convert error: ${it.message}"))
            val newTrackParams = mutableMapOf<String, Any?>()
            trackParams?.let { newTrackParams.putAll(it) }
            newTrackParams["type"] = 0
            newTrackParams["error_message"] = it.message
            Protocol.track("tech_casper_monitor_unzip_result", newTrackParams)
        }.getOrNull()
    }
}
