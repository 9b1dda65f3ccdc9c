/*
 * Throttles clicks with one timestamp that both overloads share, so calls from anywhere in the
 * process count together.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {
    companion object {
        private const val CONSTANT_1000 = 1000
        private var sLastClickTime: Long = 0

        @JvmStatic
        fun isFastDoubleClick(): Boolean = isFastDoubleClick(CONSTANT_1000)

        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val time = System.currentTimeMillis()
            val timeDValue = time - sLastClickTime
            // Only accepted clicks move the timestamp: with the last at 5000, calls at 5400 and
            // 5900 both return true, and a zero gap returns false.
            return if (timeDValue in 1 until timeLength) {
                true
            } else {
                sLastClickTime = time
                false
            }
        }
    }
}
