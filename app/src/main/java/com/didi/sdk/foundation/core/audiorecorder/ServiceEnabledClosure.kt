/*
 * Exposes the serviceEnabled flag of one AudioRecordServiceConfig as a no-argument Boolean
 * function.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class ServiceEnabledClosure(private val serviceConfig: AudioRecordServiceConfig):()->Boolean {
    override fun invoke(): Boolean {
        // The flag is read at each invocation, not cached at construction.
        return serviceConfig.serviceEnabled
    }

}
