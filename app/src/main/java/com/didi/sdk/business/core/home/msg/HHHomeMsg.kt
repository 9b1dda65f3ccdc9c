package com.didi.sdk.business.core.home.msg

/** A message for the home page, as a push carries it (JSON); only what the push listeners set so far. */
open class HHHomeMsg {
    var mUid: String? = null
}
