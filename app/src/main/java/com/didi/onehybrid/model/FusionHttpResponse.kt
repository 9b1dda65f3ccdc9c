package com.didi.onehybrid.model

import java.io.InputStream

/** The answer to a [FusionHttpRequest]. */
class FusionHttpResponse(
    val request: FusionHttpRequest,
    private val code: Int,
    private val message: String?,
    private val headers: MutableMap<String, String>,
    private val body: InputStream?,
    private val bytes: ByteArray?
) {
    fun getStatusCode(): Int = code
    fun getStatusMessage(): String? = message
    fun getHeaders(): MutableMap<String, String> = headers
    fun getBytes(): ByteArray? = bytes
    fun getInputStream(): InputStream? = body

    /** The charset the Content-Type names, else UTF-8. */
    fun getEncoding(): String = headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
        ?.substringAfter("charset=", "")?.trim()?.ifEmpty { null } ?: "UTF-8"
}
