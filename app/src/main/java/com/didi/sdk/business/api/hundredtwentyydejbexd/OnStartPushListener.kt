/*
 * Single callback that takes a flag telling whether push started offline.
 */
package com.didi.sdk.business.api.hundredtwentyydejbexd

import com.didichuxing.foundation.keep.annotation.FoundationKeep

/**
 * Push Start with callback
 */
@FoundationKeep
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
