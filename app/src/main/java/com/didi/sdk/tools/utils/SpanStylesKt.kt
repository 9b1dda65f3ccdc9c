/*
 * Extension helpers that attach one span to a character range of a SpannableString and return that
 * same instance, so calls can be chained. Each uses SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at
 * the range start takes the style and text inserted at its end does not. Ranges follow setSpan's
 * rules, with endIndex exclusive.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.hundredtwentymlftd.VerticalCenterAlignSpan

fun CharSequence?.isNullOrEmpty() = StringUtils.isNullOrEmpty(this)

/**
 * 字符放缩
 *
 * @param startIndex
 * @param endIndex
 * @param scale
 */
fun SpannableString.applyScaleStyle(startIndex: Int, endIndex: Int, scale: Float) : SpannableString {
    return this.apply {
        // RelativeSizeSpan multiplies the current text size, so a scale of 1.5 turns 12sp into
        // 18sp.
        setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 字符大小
 *
 * @param startIndex
 * @param endIndex
 * @param symbolFontSize
 * @param isDp
 */
fun SpannableString.applyFontSizeStyle(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false) : SpannableString {
    return this.apply {
        // When isDp is false, the size is in pixels. applyFontSizePxStyle passes a truncated float
        // here, so 14.9f becomes 14 px.
        setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/** 字体大小, 按 size(px) */
fun SpannableString.applyFontSizePxStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float) : SpannableString =
    applyFontSizeStyle(startIndex, endIndex, symbolFontSizeInPx.toInt())

/**
 * 字符加粗
 *
 * @param startIndex
 * @param endIndex
 */
fun SpannableString.applyBoldStyle(startIndex: Int, endIndex: Int) : SpannableString {
    return this.apply {
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 居中对齐
 *
 * @param startIndex
 * @param endIndex
 * @param symbolFontSizeInPx
 */
fun SpannableString.applyVerticalCenterAlignStyle(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float) : SpannableString {
    return this.apply {
        setSpan(VerticalCenterAlignSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 字符高亮
 *
 * @param startIndex
 * @param endIndex
 * @param color
 */
fun SpannableString.applyHighLightStyle(startIndex: Int, endIndex: Int, color: Int) : SpannableString {
    return this.apply {
        // The color is a packed ARGB int, so a zero alpha byte leaves the text invisible.
        setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
