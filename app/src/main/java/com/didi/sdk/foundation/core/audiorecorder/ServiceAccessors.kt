package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder

/* What the closures that make the dispatcher and the permission checker read from the service. */

internal fun getCurrentServiceConfig(service: AudioRecordServiceProviderImpl) = service.currentServiceConfig

internal fun getMicPermissionGrantListener(service: AudioRecordServiceProviderImpl) = service.listenerDispatcher

internal fun getRecordErrorListener(service: AudioRecordServiceProviderImpl): AudioRecorder.OnErrorListener =
    service.listenerDispatcher

internal fun getRecordStateListener(service: AudioRecordServiceProviderImpl): AudioRecorder.RecordListener =
    service.listenerDispatcher

internal fun getBizViewService(service: AudioRecordServiceProviderImpl) = service.bizViewService
