/*
 * Builds a fresh MicPermissionChecker on every invocation from the current activity, listeners and
 * biz view service looked up on the given service provider.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/**
 * 创建麦克风权限检查器,Activity 在使用时从当前配置中读取
 */
class MicPermissionCheckerClosure(private val service: AudioRecordServiceProviderImpl) : () -> MicPermissionChecker {
    override fun invoke(): MicPermissionChecker {
        // The activity goes in as a lambda, so it is read each time it is needed and is null when
        // no current config exists; the listeners are read once, here.
        return MicPermissionChecker(
            { getCurrentServiceConfig(service)?.activity },
            getMicPermissionGrantListener(service),
            getRecordErrorListener(service),
            getRecordStateListener(service),
            getBizViewService(service)
        )
    }

}
