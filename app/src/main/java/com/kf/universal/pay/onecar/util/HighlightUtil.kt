package com.kf.universal.pay.onecar.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

object HighlightUtil {
    /** The text in the colour, at the size (dp). */
    @JvmStatic
    fun highlightWithTextSize(text: String?, sizeDp: Int, color: Int): CharSequence {
        val span = SpannableString(text.orEmpty())
        span.setSpan(AbsoluteSizeSpan(sizeDp, true), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The text in the colour. */
    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence {
        val span = SpannableString(text.orEmpty())
        span.setSpan(ForegroundColorSpan(color), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The text struck through. */
    @JvmStatic
    fun strikethrough(text: String): CharSequence {
        val span = SpannableString(text)
        span.setSpan(StrikethroughSpan(), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
