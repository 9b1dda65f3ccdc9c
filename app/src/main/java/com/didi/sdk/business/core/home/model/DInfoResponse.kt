package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The driver's personal-centre info: the tools of its side bar. */
class DInfoResponse : BaseNetResponse() {
    @SerializedName("driver_tools") var driverTools: List<DriverTool>? = null

    /** A tool of the personal-centre side bar: its icon, name, link and the tips badge beside it. */
    class DriverTool {
        @SerializedName("tool_icon_url") var mToolIconUrl: String = ""
        @SerializedName("tool_name") var mToolName: String? = null
        /** Where a tap on the tool leads: a web page, or a link of the app's scheme. */
        @SerializedName("tool_link") var mToolLink: String? = null
        @SerializedName("tips_text") var tipsText: String? = null
        @SerializedName("tips_text_color") var tipsTextColor: String? = null
        @SerializedName("tips_bg_start_color") var tipsBgStartColor: String? = null
        @SerializedName("tips_bg_end_color") var tipsBgEndColor: String? = null
        @SerializedName("tips_bg_stroke_color") var tipsBgStrokeColor: String? = null
    }
}
