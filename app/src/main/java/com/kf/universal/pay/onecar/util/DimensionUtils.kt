/*
 * Converts dp and sp values to pixels using the system display metrics, and builds a starting
 * string for a number by shifting each digit down by one, with 0 wrapping to 9.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

val density by lazy { Resources.getSystem().displayMetrics.density }

val scale by lazy { Resources.getSystem().displayMetrics.scaledDensity }


fun <T : Number> T.dpToPx(): Int = this.dpToPxFloat().toInt()

inline fun <reified T : Number> T.spToPx(): Int = (this.toFloat() * scale + 0.5f).toInt()

/**
 * Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
fun <T : Number> T.dpToPxFloat(): Float = if (this == 0) 0f else (this.toFloat() * density + 0.5f)


/**
 * For example, "10.5" becomes "09.4", while ".5" gives an empty integer group and throws
 * NumberFormatException.
 */
fun getInitScrollNumStr(numStr: String): String {
    val split = numStr.split(".")
    val integerStr = getInitNumGroupStr(split[0])
    if (integerStr.isBlank()) throw NumberFormatException()

    val floatingStr = if (split.size > 1) {
        getInitNumGroupStr(split[1])
    } else ""

    return if (!floatingStr.isBlank()) {
        "$integerStr.$floatingStr"
    } else {
        integerStr
    }
}

// 将每一位数字替换为 (数字 + 9) % 10，遇到非数字字符时停止
private fun getInitNumGroupStr(groupStr: String?): String {
    if (groupStr.isNullOrBlank()) return ""
    var returnStr = ""
    try {
        groupStr.forEachIndexed { index, _ ->
            val c = (groupStr.subSequence(index, index + 1).toString().toInt() + 9) % 10
            returnStr += c
        }
    } catch (ex: NumberFormatException) {
    }
    return returnStr
}
