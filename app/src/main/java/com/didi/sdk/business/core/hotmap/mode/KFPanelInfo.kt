package com.didi.sdk.business.core.hotmap.mode

/** The hot-map panel's list: items of a type (title, recommend card, news banner, top card), each with its data. */
class KFPanelInfo {
    interface IMultiItemType {
        fun getItemType(): Int
        fun getData(): Any?
    }

    class MultiItem(private val type: Int, private val data: Any?) : IMultiItemType {
        override fun getItemType() = type
        override fun getData() = data
    }

    companion object {
        const val TYPE_RECOMMEND_TITLE = 1
        const val TYPE_RECOMMEND_CARD = 2
        const val TYPE_BROADCAST = 3
        const val TYPE_TOP_CARD = 4
    }
}
