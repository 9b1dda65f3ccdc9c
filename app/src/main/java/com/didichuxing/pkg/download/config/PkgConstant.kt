/*
 * Fixed settings for the package download code: log and cache directory names, request paths with
 * the three hosts they join, local config and zip file names, and negative error codes grouped as
 * network and IO failures.
 */
package com.didichuxing.pkg.download.config

/**
 * Every member is a const val, so each value is inlined into callers at compile time and callers
 * must be rebuilt for a change to take effect.
 */
object PkgConstant {
    /**
     * 日志文件名
     */
    const val LOG_NAME = "pkgdownload"

    /**
     * 最小请求间隔
     */
    const val INTERVAL = 60

    /**
     * 缓存文件路径
     */
    const val CACHE_DIR = "pkgdownload"

    /**
     * debug接口
     */
    const val DEBUG_API_URL = "/debug"

    /**
     * 请求url
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"

    /**
     * 域名
     */
    const val UPDATE_HOST = "https://offline-pkg.example"

    /**
     * pre环境域名
     */
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.internal.example"

    /**
     * debug域名
     */
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    /**
     * 临时缓存文件路径
     */
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * 配置文件名称
     */
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    /**
     * 本地ZIP包名称
     */
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    /****************** Net Error ******************/

    /**
     * http 请求错误
     */
    const val HTTP_ERROR_CODE = -49977

    /**
     * 有更新命中最新文件不存在
     */
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977

    /**
     * md5校验未通过，zip文件md5校验未通过
     */
    const val ERROR_HIT_ZIP = -19977

    /**
     * 有更新命中最新，但是没有zip文件
     */
    const val ERROR_HIT_ZIP_NO_LATEST = -59977

    /****************** IO Error ******************/

    /**
     * IO异常
     */
    const val ERROR_IO_ZIP_CODE = -29977
    /**
     * Text key paired with ERROR_IO_ZIP_CODE; the IO and merge errors each carry both a key and a
     * number.
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    /**
     * Merge异常
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    /**
     * Numeric partner of the ERROR_MERGE_ZIP text key.
     */
    const val ERROR_MERGE_ZIP_CODE = -39978

    /**
     * 解压错误
     */
    const val ERROR_UNZIP = -39979

    /**
     * 删除失败
     */
    const val ERROR_DELETE_ZIP = -9977
}
