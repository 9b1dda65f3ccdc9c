package com.didi.onehybrid.util

import android.net.Uri

/** The MIME type of a resource from the extension of its URL path. */
object MimeUtil {
    private val TYPES = mapOf(
        "html" to "text/html", "htm" to "text/html", "js" to "application/javascript", "css" to "text/css",
        "json" to "application/json", "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg",
        "gif" to "image/gif", "webp" to "image/webp", "svg" to "image/svg+xml", "ico" to "image/x-icon",
        "woff" to "font/woff", "woff2" to "font/woff2", "ttf" to "font/ttf"
    )

    @JvmStatic
    fun getMimeType(url: String): String? {
        val path = Uri.parse(url).path ?: return null
        return TYPES[path.substringAfterLast('/').substringAfterLast('.', "").lowercase()]
    }
}
