package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.CACHE_DIR_NAME
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.sdk.cache.Cache
import org.json.JSONObject

/** The resources kept on disk (the app's cache dir, [CACHE_DIR_NAME]): the body under the key, the rest beside it. */
object DiskCache {

    private val store
        get() = com.didi.sdk.store.DiskCache(FusionEngine.getAppContext(), CACHE_DIR_NAME).apply { initialize() }

    fun get(key: String): ICacheWebResource? {
        val data = store.get(key)?.data ?: return null
        val meta = store.get("$key#meta")?.data ?: return null
        val json = JSONObject(String(meta))
        val headers = HashMap<String, String>()
        json.optJSONObject("headers")?.let { h -> h.keys().forEach { headers[it] = h.getString(it) } }
        return CacheWebResource().apply {
            setMimeType(json.optString("mime").ifEmpty { null })
            setEncoding(json.optString("encoding").ifEmpty { null })
            setStatusCodeAndReasonPhrase(json.optInt("status", 200), json.optString("reason", "OK"))
            setResponseHeaders(headers)
            setData(data)
        }
    }

    fun put(key: String, response: ICacheWebResource) {
        val data = response.data?.use { it.readBytes() } ?: return
        val meta = JSONObject().put("mime", response.mimeType).put("encoding", response.encoding)
            .put("status", response.statusCode).put("reason", response.reasonPhrase)
            .put("headers", JSONObject((response.responseHeaders ?: emptyMap<String, String>()) as Map<*, *>))
        store.put("$key#meta", Cache.Entry().apply { this.data = meta.toString().toByteArray() })
        store.put(key, Cache.Entry().apply { this.data = data })
    }
}
