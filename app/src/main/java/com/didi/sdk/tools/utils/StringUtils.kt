package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

object StringUtils {
    /** The text with its placeholders filled from the arguments; the text itself when they do not fit. */
    @JvmStatic
    fun format(text: String, vararg args: Any?): String = runCatching { String.format(text, *args) }.getOrDefault(text)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text == null || text.length == 0

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = isNullOrEmpty(text)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun isEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    /** The text for Html.fromHtml: "{" and "}" around a part set it in the colour, a new line is <br>. */
    @JvmStatic
    fun formatHtml(text: String?, color: Int): String = (text ?: "").replace("{", "<font color='#%06X'>".format(color and 0xFFFFFF))
        .replace("}", "</font>").replace("\n", "<br>")

    /** Sets [part] in bold where it first stands in [text]. */
    @JvmStatic
    fun applyTextStyle(text: Spannable, part: String?): Spannable {
        if (part == null || part.isEmpty()) return text
        val start = text.indexOf(part)
        if (start >= 0) {
            text.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** Sets [part] to [size] px where it first stands in [text]. */
    @JvmStatic
    fun setSpanTextSize(text: Spannable, part: String?, size: Int): Spannable {
        if (part == null || part.isEmpty()) return text
        val start = text.indexOf(part)
        if (start >= 0) {
            text.setSpan(AbsoluteSizeSpan(size), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /** The text without its braces, each part that stood in {} in the colour. */
    @JvmStatic
    fun colorize(text: String, color: Int): CharSequence {
        val plain = StringBuilder()
        val parts = ArrayList<IntArray>()
        var start = -1
        for (c in text) {
            when {
                c == '{' -> start = plain.length
                c == '}' && start >= 0 -> { parts.add(intArrayOf(start, plain.length)); start = -1 }
                else -> plain.append(c)
            }
        }
        val colour = SymbolColorSpanFunction(color)
        return parts.fold(android.text.SpannableString(plain)) { span, part -> colour(span, part[0], part[1]) }
    }
}
