/*
 * Sends the library's internal log calls to a host-supplied delegate when one is set, and
 * otherwise to Android's Log, always under one fixed tag.
 */
package com.lorretro.libdynamic.log

import android.util.Log

object DynamicLogger {

    private const val TAG = "[跨端SDK] -> "

    internal fun String.formatAsBDLog(): String {
        return "$TAG $this"
    }

    /**
     * While this is null, every call falls back to android.util.Log.
     */
    var logDelegate: LogDelegate? = null

    internal fun i(msg: String, tr: Throwable? = null) {
        // The delegate call returns Unit, which is non-null, so Log.i runs only when logDelegate
        // is null and never alongside the delegate.
        logDelegate?.i(TAG, msg, tr) ?: run {
            Log.i(TAG, msg, tr)
        }
    }

    internal fun d(msg: String, tr: Throwable? = null) {
        logDelegate?.d(TAG, msg, tr) ?: run {
            Log.d(TAG, msg, tr)
        }
    }

    internal fun w(msg: String, tr: Throwable? = null) {
        logDelegate?.w(TAG, msg, tr) ?: run {
            Log.w(TAG, msg, tr)
        }
    }

    internal fun e(msg: String, tr: Throwable? = null) {
        logDelegate?.e(TAG, msg, tr) ?: run {
            Log.e(TAG, msg, tr)
        }
    }

    interface LogDelegate {
        fun d(tag: String?, msg: String? = null, tr: Throwable? = null)

        fun i(tag: String?, msg: String? = null, tr: Throwable? = null)

        fun w(tag: String?, msg: String? = null, tr: Throwable? = null)

        fun e(tag: String?, msg: String? = null, tr: Throwable? = null)
    }
}
