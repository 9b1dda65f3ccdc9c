package com.didi.casper.core.loader.cache

import com.didi.casper.core.base.util.unZip
import com.didi.casper.core.loader.hundredtwentyzbpvfm.CALoaderDiskCacheProtocol
import com.didi.casper.core.settings.CacheConfig
import java.io.File
import java.security.MessageDigest

/**
 * 磁盘缓存：每个 key（卡片地址）一个目录，名为 key 的 MD5；zip 包解压其中，否则存为 index.js。
 * 返回目录中的入口 JS 文件。
 */
class CALoaderDiskCache(override var config: CacheConfig) : CALoaderDiskCacheProtocol {

    private val root get() = File(config.diskCachePath, "casper_js")

    private fun dirOf(key: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(root, md5)
    }

    private fun entryOf(dir: File): File? =
        File(dir, "index.js").takeIf { it.isFile } ?: dir.walk().firstOrNull { it.isFile && it.name.endsWith(".js") }

    override suspend fun storeJSDataToDisk(key: String, fileData: ByteArray?): File? {
        if (fileData == null || fileData.isEmpty()) return null
        val dir = dirOf(key)
        dir.deleteRecursively()
        dir.mkdirs()
        // zip 包以 "PK" 开头
        if (fileData.size > 1 && fileData[0] == 'P'.code.toByte() && fileData[1] == 'K'.code.toByte()) {
            val zip = File(dir, "bundle.zip")
            zip.writeBytes(fileData)
            zip.unZip(dir)
            zip.delete()
        } else {
            File(dir, "index.js").writeBytes(fileData)
        }
        return entryOf(dir)
    }

    override fun isJSFileExist(key: String): Boolean = getJSFromDiskCache(key) != null

    override fun getJSFromDiskCache(key: String): String? {
        val dir = dirOf(key)
        if (!dir.isDirectory) return null
        dir.setLastModified(System.currentTimeMillis())
        return entryOf(dir)?.absolutePath
    }

    override fun remove(key: String) {
        dirOf(key).deleteRecursively()
    }

    override suspend fun clearDisk() {
        root.deleteRecursively()
    }

    override fun size(): Int = root.listFiles()?.size ?: 0

    // 删除超过 maxDiskAge 未用的目录，并只保留最近用的 maxDiskSize 个
    override suspend fun deleteOldFiles() {
        val dirs = root.listFiles()?.sortedByDescending { it.lastModified() } ?: return
        val now = System.currentTimeMillis()
        dirs.forEachIndexed { i, dir ->
            if (i >= config.maxDiskSize || now - dir.lastModified() > config.maxDiskAge) dir.deleteRecursively()
        }
    }
}
