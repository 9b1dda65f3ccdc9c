package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The drunk passenger reminder of an order (dKfDrunkReminder): its text, button and the page it opens. */
class DrunkWakeInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("title")
        var title: String? = null
        @SerializedName("button_text")
        var buttonText: String? = null
        @SerializedName("url")
        var url: String? = null
    }
}
