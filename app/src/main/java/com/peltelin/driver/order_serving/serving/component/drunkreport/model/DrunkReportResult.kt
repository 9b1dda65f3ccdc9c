/*
 * Models a network response holding an optional icon URL, text and display duration, whose
 * accessors fall back to a string resource or three seconds when fields are missing.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import java.io.Serializable

class DrunkReportResult(
    @SerializedName("data") val data: Data?
) : BaseNetResponse() {

    class Data(
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("show_time") val showDurationInSecond: Int? = 3
    ) : Serializable {

        /**
         * The context provider is only read when content is null, so an empty string from the
         * server is returned unchanged.
         */
        fun getContentOrDefault() =
            content ?: ContextProviderService.getInstance()
                .getContext().getString(R.string.hh_main_drunk_report_succeed_tips)

        // Falls back to 3 seconds when the value is missing or not positive
        fun getShowDurationInSecondOrDefault() = showDurationInSecond?.takeIf { it > 0 } ?: 3
    }
}
