package com.didi.sdk.business.core.statedetection.data

/** The picture at the head of the detection page. */
class CommonHeadIconBean(val iconUrl: String?)
