package com.didichuxing.pkg.download

import android.os.SystemClock
import com.didi.crossplatform.track.model.EngineItem
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.core.EnvHolder
import com.didichuxing.pkg.download.report.TrackReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * The offline packages of the hybrid container. init() asks the update server (at most once a minute) for the
 * packages newer than the ones kept, downloads each zip, checks its MD5 and unzips it into the cache; a package
 * serves the URLs under its prefix from its files (getPkgOffline).
 */
class OfflinePkgMgr private constructor() {

    /** A package as the update server lists it and the cache keeps it. */
    private class Pkg(val name: String, val version: Int, val url: String?, val md5: String?, val prefix: String)

    private val tag = PkgConstant.LOG_NAME
    private val gson = Gson()

    @Volatile
    private var pkgs: List<Pkg> = emptyList()
    private var lastUpdate = 0L

    private val env get() = EnvHolder.getInstance()
    private val cacheDir get() = File(env.provider.getApplication().filesDir, PkgConstant.CACHE_DIR)

    @Synchronized
    fun init() {
        if (lastUpdate != 0L && SystemClock.elapsedRealtime() - lastUpdate < PkgConstant.INTERVAL * 1000L) {
            return
        }
        lastUpdate = SystemClock.elapsedRealtime()
        Schedulers.execute { update() }
    }

    /** The file of a kept package that serves the url (without its query), or null. */
    fun getPkgOffline(url: String): InputStream? {
        val address = url.substringAfter("://")
        for (pkg in pkgs) {
            val prefix = pkg.prefix.substringAfter("://")
            if (address.startsWith(prefix)) {
                val root = File(cacheDir, pkg.name)
                val file = File(root, address.removePrefix(prefix).ifEmpty { "index.html" })
                if (file.isFile && file.canonicalPath.startsWith(root.canonicalPath + File.separator)) {
                    return FileInputStream(file)
                }
            }
        }
        return null
    }

    private fun update() {
        val logger = env.provider.getLogger()
        val config = File(cacheDir, PkgConstant.LOCAL_CONFIG_NAME)
        if (pkgs.isEmpty() && config.isFile) {
            pkgs = gson.fromJson(config.readText(), object : TypeToken<List<Pkg>>() {}.type)
        }
        val tracker = TrackReporter.track()
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.UPDATE_CONFIG)
        val updates: List<Pkg> = try {
            val host = when (env.getXenv()) {
                "pre" -> PkgConstant.UPDATE_HOST_PRE
                "debug", "dev" -> PkgConstant.UPDATE_HOST_DEBUG
                else -> PkgConstant.UPDATE_HOST
            }
            val query = HttpUrl.get(RequestEnvService.getInstance().resolveUrl(host + PkgConstant.UPDATE_API_URL))
                .newBuilder().addQueryParameter("xenv", env.getXenv())
                .addQueryParameter("token", env.provider.getToken() ?: "")
                .addQueryParameter("city_id", env.provider.getCityId() ?: "")
                .addQueryParameter("pkgs", pkgs.joinToString(",") { "${it.name}:${it.version}" }).build()
            val answer = gson.fromJson(String(env.httpAdapter.get(query.toString())), Answer::class.java)
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.UPDATE_CONFIG, true)
            answer.data?.pkgs ?: emptyList()
        } catch (e: Exception) {
            logger.e(tag, "update query failed", e)
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.UPDATE_CONFIG, false,
                e.toString(), PkgConstant.HTTP_ERROR_CODE)
            return
        }
        for (pkg in updates) {
            if (fetch(pkg)) {
                pkgs = pkgs.filter { it.name != pkg.name } + pkg
                config.writeText(gson.toJson(pkgs))
                logger.d(tag, "offline package ${pkg.name} ${pkg.version} ready")
            }
        }
    }

    /** Downloads, checks and unzips the package into the cache (in place of its old version). */
    private fun fetch(pkg: Pkg): Boolean {
        val tracker = TrackReporter.track(pkg.name, pkg.version.toString(), pkg.url)
        val indicator = EngineItem.CommonIndicator.DOWNLOAD_BUNDLE
        TrackReporter.trackNoPkgCommonEngineStart(tracker, indicator)
        val zip = try {
            env.httpAdapter.get(pkg.url ?: "")
        } catch (e: Exception) {
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, false, e.toString(), PkgConstant.HTTP_ERROR_CODE)
            return false
        }
        val md5 = String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)))
        if (!md5.equals(pkg.md5, ignoreCase = true)) {
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, false, "md5 $md5", PkgConstant.ERROR_HIT_ZIP)
            return false
        }
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, true)
        TrackReporter.trackNoPkgCommonEngineStart(tracker, EngineItem.CommonIndicator.UNZIP_BUNDLE)
        val temp = File(env.provider.getApplication().filesDir, PkgConstant.TEMP_CACHE_DIR + "/" + pkg.name)
        val dir = File(cacheDir, pkg.name)
        try {
            temp.deleteRecursively()
            ZipInputStream(zip.inputStream()).use { input ->
                generateSequence { input.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                    val file = File(temp, entry.name)
                    if (!file.canonicalPath.startsWith(temp.canonicalPath + File.separator)) {
                        throw IllegalStateException("entry outside the package: ${entry.name}")
                    }
                    file.parentFile?.mkdirs()
                    file.outputStream().use { input.copyTo(it) }
                }
            }
            dir.deleteRecursively()
            dir.parentFile?.mkdirs()
            if (!temp.renameTo(dir)) {
                throw IllegalStateException("cannot move ${pkg.name} into the cache")
            }
        } catch (e: Exception) {
            temp.deleteRecursively()
            TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.UNZIP_BUNDLE, false,
                e.toString(), PkgConstant.ERROR_UNZIP)
            return false
        }
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, EngineItem.CommonIndicator.UNZIP_BUNDLE, true)
        return true
    }

    private class Answer(val errno: Int, val data: Data?)
    private class Data(val pkgs: List<Pkg>?)

    companion object {
        private val INSTANCE = OfflinePkgMgr()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
