package com.didichuxing.pkg.download.log

interface Logger {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String, t: Throwable?)
}
