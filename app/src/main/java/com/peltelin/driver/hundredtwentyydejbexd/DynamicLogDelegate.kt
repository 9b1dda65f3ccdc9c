package com.peltelin.driver.hundredtwentyydejbexd

import com.didi.sdk.business.api.LogService
import com.lorretro.libdynamic.log.DynamicLogger

/** 跨端 SDK 的日志写入 App 的 LogService */
class DynamicLogDelegate : DynamicLogger.LogDelegate {
    override fun d(tag: String?, msg: String?, tr: Throwable?) = LogService.getInstance().debug(tag, msg, tr)

    override fun i(tag: String?, msg: String?, tr: Throwable?) = LogService.getInstance().info(tag, msg, tr)

    override fun w(tag: String?, msg: String?, tr: Throwable?) = LogService.getInstance().warn(tag, msg, tr)

    override fun e(tag: String?, msg: String?, tr: Throwable?) = LogService.getInstance().error(tag, msg, tr)
}
