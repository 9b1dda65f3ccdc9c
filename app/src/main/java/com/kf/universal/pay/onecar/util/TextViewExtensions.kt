/*
 * Null-safe TextView helpers that set text only when it is not blank, and for blank input either
 * leave the view alone, hide it with GONE or INVISIBLE, or show a fallback text.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * @return true表示设置成功；false表示设置失败
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) return false
    this.text = str
    return true
}

/**
 * @return true表示设置字符串成功；false表示设置字符串失败
 * 注意，字符串为空时TextView会被设置成GONE，否则设置成VISIBLE
 */
fun TextView?.notNullOrBlankToVisible(str: CharSequence?, predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    if (this == null) return false
    return if (str.isNullOrBlank()) {
        this.visibility = View.GONE
        false
    } else {
        // The predicate can take over setting the text: returning true skips the default
        // assignment, but the view is still made visible.
        if (predicate == null || !predicate(this, str)) {
            this.text = str
        }
        this.visibility = View.VISIBLE
        true
    }
}

@Suppress("unused")
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return

    this.text = if (str.isNullOrBlank()) def else str
}

fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this == null) return

    // Unlike notNullOrBlankToVisible, blank input keeps the old text and hides the view while
    // keeping its layout space.
    if (str.isNullOrBlank()) {
        this.visibility = View.INVISIBLE
    } else {
        this.text = str
        this.visibility = View.VISIBLE
    }
}
