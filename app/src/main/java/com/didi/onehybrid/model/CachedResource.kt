package com.didi.onehybrid.model

/** A resource the older cache path (ResourceLoader) loaded. */
class CachedResource(val statusCode: Int, val data: ByteArray?, val headers: MutableMap<String, String>)
