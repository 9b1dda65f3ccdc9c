package com.didi.sdk.business.core.statedetection.data

/** Where a detection stands. */
enum class StatusResult { Loading, Success, Error, Timeout }
