/*
 * Function3 that stores one pixel font size at construction; invoke passes the span, the start and
 * end indices and that size to applyFontSizePxStyle and returns what it produces.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * 设置 symbol 字体大小, 按 size(px)
 */
internal class SymbolSizePxSpanFunction constructor(private val symbolFontSizeInPx: Float)
    : Function3<SpannableString, Int, Int, SpannableString> {

    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyFontSizePxStyle(startIndex, endIndex, symbolFontSizeInPx)
    }
}
