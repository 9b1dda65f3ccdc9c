package com.peltelin.driver.home.banner.model

import java.io.Serializable

/** A popup banner: an image or a web page, where it leads and its ad pings. */
class PopupBannerItem(val data: Data) {
    class Data(
        val id: String?,
        val type: Type,
        val url: String?,
        val toPageLink: String?,
        val logData: Map<String, Any>?,
        val h5DisplayRatio: Float,
        val zxActMainPart: String?,
        val impTracks: List<String>?,
        val clickTracks: List<String>?,
        val closeTracks: List<String>?,
    ) : Serializable {
        enum class Type { H5, H5_CUSTOM_WIDTH, IMAGE }
    }
}
