package com.didi.casper.core.loader.hundredtwentyzbpvfm

import com.didi.casper.core.settings.CacheConfig
import java.io.File

interface CALoaderDiskCacheProtocol {
    var config: CacheConfig
    suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File?
    fun isJSFileExist(key: String): Boolean
    fun getJSFromDiskCache(key: String): String?
    fun remove(key: String)
    suspend fun clearDisk()
    fun size(): Int
    suspend fun deleteOldFiles()
}
