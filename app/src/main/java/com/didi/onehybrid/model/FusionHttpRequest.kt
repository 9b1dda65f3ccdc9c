package com.didi.onehybrid.model

/** A GET of a resource. */
class FusionHttpRequest(val url: String, val headers: Map<String, String>?)
