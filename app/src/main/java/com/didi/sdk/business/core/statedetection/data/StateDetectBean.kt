package com.didi.sdk.business.core.statedetection.data

/** The detection result a push carries: the driver's state and features, the orders near and the notes on them. */
data class StateDetectBean(
    val code: Int = 0,
    val state: Int = 0,
    val timestamp: Long = 0,
    val driverFeature: List<WeakInfo.DriverFeature>? = null,
    val orderCount: Int = 0,
    val extra: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val flag: Int = 0
) {
    class WeakInfo {
        /** A feature of the driver that dUpdateDriverFeature changes: its key and value. */
        class DriverFeature(val key: String? = null, val value: Int = 0)
    }

    /** A blocking note (the extra's list): which one it is, its text and its button. */
    class StrongInfo(val id: Int = 0, val index: Int = 0, val title: String? = null, val content: String? = null,
                     val button: Button? = null) {
        class Button(val text: String? = null, val url: String? = null)
    }
}
