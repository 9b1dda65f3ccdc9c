package com.didi.onehybrid.resource

import com.didi.onehybrid.model.CachedResource
import com.didi.onehybrid.model.FusionHttpRequest
import com.didi.onehybrid.model.FusionHttpResponse
import java.io.IOException

/** Loads resources from the network through an [HttpRequestCaller]. */
object ResourceLoader {

    var caller: HttpRequestCaller = HttpRequestCaller.DEFAULT()

    fun load(request: FusionHttpRequest): FusionHttpResponse? = caller.callHttpRequest(request)

    /** The older path: a resource that does not load is an error. */
    @Throws(IOException::class)
    fun load(url: String, headers: Map<String, String>, caller: HttpRequestCaller?): CachedResource {
        val response = (caller ?: this.caller).callHttpRequest(FusionHttpRequest(url, headers))
            ?: throw IOException("no resource at $url")
        return CachedResource(response.getStatusCode(), response.getBytes(), response.getHeaders())
    }
}
