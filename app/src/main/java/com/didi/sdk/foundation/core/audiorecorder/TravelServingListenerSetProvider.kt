/*
 * Creates empty travel-serving listener sets for concurrent registration and notification; the
 * object's type is a plain function, so any code taking a set supplier can use it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingListenerSetProvider : () -> Set<TravelServingStateChangedListener> {

    /**
     * Adding a null entry throws NullPointerException.
     */
    override fun invoke(): Set<TravelServingStateChangedListener> {
        return Collections.newSetFromMap(ConcurrentHashMap<TravelServingStateChangedListener, Boolean>())
    }
}
