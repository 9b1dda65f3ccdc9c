/*
 * Exposes the Context of one fixed AudioRecordServiceConfig as a no-argument function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ServiceContextClosure(private val serviceConfig: AudioRecordServiceConfig) :
    () -> Context {
    override fun invoke(): Context {
        // The property is read on every call rather than captured at construction.
        return serviceConfig.context
    }
}
