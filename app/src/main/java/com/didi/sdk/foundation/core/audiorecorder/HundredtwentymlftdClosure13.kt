package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class HundredtwentymlftdClosure13(private val serviceConfig: AudioRecordServiceConfig):()->Boolean {
    override fun invoke(): Boolean {
        return serviceConfig.serviceEnabled
    }

}
