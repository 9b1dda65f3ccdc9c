package com.didi.onehybrid.util

import java.net.HttpURLConnection

object HttpUtil {
    fun setRequestHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
    }

    /** The response headers, one value each (the status line, keyed null, left out). */
    fun generateHeadersMap(fields: Map<String?, List<String>>): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        fields.forEach { (name, values) -> if (name != null) headers[name] = values.joinToString(",") }
        return headers
    }
}
