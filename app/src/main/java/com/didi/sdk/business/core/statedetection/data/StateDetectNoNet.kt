package com.didi.sdk.business.core.statedetection.data

/** The note shown when the check cannot reach the server. */
class StateDetectNoNet(val title: String?, val content: String?)
