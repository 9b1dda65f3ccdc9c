package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A security call the server pushes (type 990005): who calls about which order, and what the card says and plays. */
class SecurityCallEntity : Serializable {
    @SerializedName("phone_id")
    var callId: String? = null

    @SerializedName("phone_type")
    var callType: Int? = null

    @SerializedName("oid")
    var orderId: String? = null

    var status: Int? = null
    var title: String? = null
    var content: String? = null

    @SerializedName("audio_url")
    var audioUrl: String? = null

    @SerializedName("voice_url")
    var voiceUrl: String? = null

    @SerializedName("middle_text")
    var middleText: String? = null

    @SerializedName("hang_off_text")
    var hangOffText: String? = null
}
