package com.didi.sdk.foundation.hybrid.utils

import kotlin.jvm.JvmStatic
import org.json.JSONObject

class JsonUtil {
    companion object {
        @JvmStatic
        fun toString(json: JSONObject?): String? = json?.toString()

        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? = try {
            JSONObject().apply {
                // A null src yields an object holding only the extra pair.
                src?.keys()?.let {
                    while (it.hasNext()) {
                        it.next().let { key ->
                            put(key, src.opt(key))
                        }
                    }
                }
                // Put last, so it overrides a copied key of the same name: src {a:1} with ("a", 2)
                // gives {a:2}.
                put(extras.first, extras.second)
            }
        } catch (t: Throwable) {
            null
        }
    }
}
