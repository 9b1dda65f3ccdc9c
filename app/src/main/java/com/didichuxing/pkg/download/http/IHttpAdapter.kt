package com.didichuxing.pkg.download.http

import java.io.IOException

/** The app's HTTP for the offline packages. */
interface IHttpAdapter {
    /** The body of a GET of the url; throws when the answer is not a success. */
    @Throws(IOException::class)
    fun get(url: String): ByteArray
}
