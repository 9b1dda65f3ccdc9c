/*
 * Sends debug and error messages to LogService, or, when systemLog is true, to Android's Log,
 * which prints only while KvStorageFactory.config.debug is set.
 */
package com.didi.sdk.foundation.storage.hundredtwentyydejbexd

import android.util.Log
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.storage.core.kvfactory.KvStorageFactory

object LogHelper {

    fun debug(tag: String, msg: String, systemLog: Boolean) {
        if (!systemLog) {
            // Tag and message are joined by one space into a single string.
            LogService.getInstance().print("$tag $msg")
            return
        }
        if (KvStorageFactory.config.debug) {
            Log.d(tag, msg)
        }
    }

    fun error(tag: String, msg: String, e: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            LogService.getInstance().printError(tag, msg, e)
            return
        }
        // The debug flag is read again on each call.
        if (KvStorageFactory.config.debug) {
            Log.e(tag, msg, e)
        }
    }
}
