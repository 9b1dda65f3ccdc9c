/*
 * Builds order-state listener sets where every invoke returns a distinct, empty, concurrent set,
 * so separate owners never share registrations.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object OrderStateListenerSetProvider : () -> Set<OrderOrStateChangedListener> {

    /**
     * The ConcurrentHashMap backing allows iteration while other threads modify the set.
     */
    override fun invoke(): Set<OrderOrStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<OrderOrStateChangedListener, Boolean>())
    }
}
