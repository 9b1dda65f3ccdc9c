/*
 * Gives the JS loader one process-wide entry point to two caches and forwards each call to one of
 * them. The memory cache maps a key to a file path on disk. The disk cache stores the JS bytes and
 * handles lookup, size and cleanup. Both default to built-in implementations made from the SDK
 * engine's cache config.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.base.protocol.CALog
import com.didi.casper.core.hundredtwentyydejbexd.CACasperSDKEngine
import com.didi.casper.core.loader.hundredtwentyzbpvfm.CALoaderDiskCacheProtocol
import com.didi.casper.core.loader.protocol.CALoaderMemoryCacheProtocol
import com.didi.casper.core.settings.CacheConfig
import java.io.File

object CALoaderCache {

    /**
     * Read from the engine on first access to this object. It is declared before both caches
     * because their initializers run in order and use it. Reassigning it later does not rebuild
     * either cache.
     */
    var config: CacheConfig = CACasperSDKEngine.getCACasperConfig().cacheConfig
    // 内存缓存的 Path LRU Cache
    var memoryCache: CALoaderMemoryCacheProtocol = cache(config)
    // 磁盘缓存 JS
    var diskCache: CALoaderDiskCacheProtocol = CALoaderDiskCache(config)

    /**
     * Runs after the field initializers, so a class named in the config replaces a default cache
     * only if it has a public constructor taking CacheConfig and implements the protocol. Any
     * failure is logged and the default is kept.
     */
    init {
        config.run {
            memoryCacheClass?.run {
                try {
                    memoryCache = getConstructor(CacheConfig::class.java).newInstance(config) as CALoaderMemoryCacheProtocol
                } catch (throwable: Throwable) {
                    CALog.logError(throwable)
                }
            }
            diskCacheClass?.run {
                try {
                    diskCache = getConstructor(CacheConfig::class.java).newInstance(config) as CALoaderDiskCacheProtocol
                } catch (throwable: Throwable) {
                    CALog.logError(throwable)
                }
            }
        }
    }

    /**
     * 将 JS 文件路径存入内存
     * @param filePath JS文件存放在磁盘的缓存路径
     */
    fun storeJSPathToMemory(key: String, filePath: String) {
        // Stores only the path string, not the JS data; the disk cache keeps the bytes.
        memoryCache.save(key, filePath)
    }

    /**
     * 将 JS 数据存入磁盘
     * @param fileData JS数据
     * @return 文件
     */
    suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File? {
        return diskCache.storeJSDataToDisk(key, fileData)
    }

    /**
     * 查询 JS 缓存文件是否存在
     */
    fun isJSFileExist(key: String): Boolean {
        return diskCache.isJSFileExist(key)
    }

    /**
     * 从磁盘缓存获取 JS 的文件路径
     * @return jsFile 路径
     */
    fun getJSFromDiskCache(key: String): String? {
        return diskCache.getJSFromDiskCache(key)
    }

    /**
     * 从内存中获取 JS 的文件路径
     * @return jsFile 路径
     */
    fun getJSFromMemoryCache(key: String): String? {
        return memoryCache.get(key)
    }

    /**
     * 移除某一的磁盘缓存
     */
    fun removeDiskCache(key: String) {
        diskCache.remove(key)
    }

    /**
     * 移除某一的内存缓存
     */
    fun removeMemoryCache(key: String) {
        memoryCache.remove(key)
    }

    /**
     * 清空磁盘缓存
     */
    suspend fun clearDisk() {
        diskCache.clearDisk()
    }

    /**
     * 清空内存缓存
     */
    fun clearMemory() {
        memoryCache.clear()
    }

    /**
     * 当前缓存磁盘占用空间
     */
    fun currentDiskCacheSize(): Int {
        return diskCache.size()
    }

    /**
     * 当前缓存内存占用空间
     */
    fun currentMemoryCacheSize(): Int {
        return memoryCache.size()
    }

    /**
     * 删除过期的缓存文件
     */
    suspend fun deleteOldFiles() {
        diskCache.deleteOldFiles()
    }
}
