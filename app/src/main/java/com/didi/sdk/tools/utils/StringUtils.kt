package com.didi.sdk.tools.utils

object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = isNullOrEmpty(text)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}
