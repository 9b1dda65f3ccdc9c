package com.peltelin.driver.order_serving.serving.component.passengerinfo.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the server says before an order is cancelled: whether the passenger would be handed to another driver. */
class PreCancelInfoResponse(@SerializedName("data") val data: CancelInfo?) : BaseNetResponse() {
    class CancelInfo(@SerializedName("reassign_info") val reassignInfo: ReassignInfo?) : Serializable {
        /** The reassignment the cancel confirm page shows: its title and text. */
        class ReassignInfo(
            @SerializedName("title") val title: String?,
            @SerializedName("content") val content: String?
        ) : Serializable
    }
}
