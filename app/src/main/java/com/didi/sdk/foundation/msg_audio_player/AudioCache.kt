package com.didi.sdk.foundation.msg_audio_player

import android.util.LruCache
import com.didi.sdk.business.api.ContextProviderService
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * The message audio fetched so far: files in the app's cache (named after the URL's MD5), the latest also in
 * memory; and which URLs are being fetched or were cancelled meanwhile.
 */
class AudioCache private constructor() {

    companion object {
        private const val DIR = "msg_audio"
        private val INSTANCE = AudioCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    private val status = ConcurrentHashMap<String, Int>()
    private val canceled = ConcurrentHashMap.newKeySet<String>()
    private val memory = object : LruCache<String, ByteArray>(4 * 1024 * 1024) {
        override fun sizeOf(key: String, value: ByteArray) = value.size
    }

    private fun file(url: String?): File {
        val md5 = MessageDigest.getInstance("MD5").digest(url.orEmpty().toByteArray())
        val dir = File(ContextProviderService.getInstance().appContext.cacheDir, DIR)
        return File(dir, md5.joinToString("") { "%02x".format(it) })
    }

    fun isDownloading(url: String?) = url != null && status[url] == 1

    fun setDownloadStatus(url: String?, value: Int) {
        if (url == null) return
        status[url] = value
        canceled.remove(url)
    }

    fun clearDownloadStatus(url: String?) {
        if (url != null) status.remove(url)
    }

    /** The fetch of [url] going on is no longer wanted: its listener is not told. */
    fun cancel(url: String?) {
        if (url != null && isDownloading(url)) canceled.add(url)
    }

    fun isCanceled(url: String?) = url != null && canceled.contains(url)

    fun isDownloaded(url: String?) = url != null && (memory.get(url) != null || file(url).exists())

    fun getCachePath(url: String?): String = file(url).absolutePath

    fun saveAudio(url: String?, data: ByteArray?, isMemoryCache: Boolean) {
        if (url == null || data == null) return
        if (isMemoryCache) memory.put(url, data)
        val target = file(url)
        target.parentFile?.mkdirs()
        val temp = File(target.path + ".tmp")
        temp.writeBytes(data)
        temp.renameTo(target)
    }
}
