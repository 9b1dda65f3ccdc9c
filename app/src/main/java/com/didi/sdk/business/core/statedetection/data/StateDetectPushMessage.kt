package com.didi.sdk.business.core.statedetection.data

/** The detection result's push: the features and weak infos come as JSON texts of their own. */
class StateDetectPushMessage(
    val code: Int = 0,
    val state: Int = 0,
    val timestamp: Long = 0,
    val driverFeatureJson: String? = null,
    val orderCount: Int = 0,
    val extra: String? = null,
    val weakInfoJson: String? = null,
    val flag: Int = 0
)
