package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

/** The index menu: the driver's registration state, the header's figures and links, the title bar's bubble, the platform rules. */
class NIndexMenuResponse : HomeResponse<NIndexMenuResponse.Data>() {
    class Data {
        @SerializedName("driver_info") var driverInfo: DriverInfo? = null
        @SerializedName("data_info") var dataInfo: List<DataInfo>? = null
        @SerializedName("quick_links") var quickLinks: List<QuickLink>? = null
        @SerializedName("title_msg_btn_bubble") var titleMsgBtnBubble: TitleMsgBtnBubble? = null
        @SerializedName("serv_info") var servInfo: HomePageInfo.ServInfo? = null

        class DriverInfo {
            /** 0: the registration is not done; the home shows the registration page (regUrl). */
            @SerializedName("reg_status") var regStatus: Int = 0
            @SerializedName("reg_url") var regUrl: String? = null
            @SerializedName("title_img_url") var titleImgUrl: String? = null
        }

        class DataInfo {
            var title: String? = null
            var value: String? = null
            var unit: String? = null
        }

        class QuickLink {
            var title: String? = null
            var url: String? = null
        }

        class TitleMsgBtnBubble {
            @SerializedName("bubble_text") var bubbleText: String? = null
            @SerializedName("image_url") var imageUrl: String? = null
            @SerializedName("jump_url") var jumpUrl: String? = null
        }
    }
}
