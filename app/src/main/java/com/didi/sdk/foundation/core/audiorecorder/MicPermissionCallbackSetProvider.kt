/*
 * Produces a new empty set for mic-permission callbacks on each call, backed by ConcurrentHashMap
 * rather than a plain HashSet.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetProvider : () -> Set<MicPermissionCheckCallback> {
    /**
     * Iteration is weakly consistent, so callbacks can be removed during a loop without
     * ConcurrentModificationException.
     */
    override fun invoke(): Set<MicPermissionCheckCallback> {
        return Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }
}
