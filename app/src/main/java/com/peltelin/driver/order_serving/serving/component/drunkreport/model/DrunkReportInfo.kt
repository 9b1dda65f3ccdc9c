package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The drunk passenger question of an order the driver may answer (dKfDrunkReportInfo). */
class DrunkReportInfo(
    @SerializedName("data") val data: Data?
) : BaseNetResponse() {

    class Data(
        @SerializedName("question_id") val questionId: String?
    ) : Serializable
}
