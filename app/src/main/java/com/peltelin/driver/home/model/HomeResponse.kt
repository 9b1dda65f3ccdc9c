/*
 * Network response type that adds a nullable payload of type T, read by Gson from the JSON "data"
 * key.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

open class HomeResponse<T> : BaseNetResponse() {
    /**
     * Exposes data to Java callers as a public field instead of a getter and setter.
     */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
