package com.didi.sdk.foundation.core.audiorecorder

/**
 * 创建监听分发器,各业务管理器在使用时从当前配置中读取
 */
class HundredtwentymlftdClosure3(private val service: AudioRecordService) : () -> AudioRecordListenerDispatcher {
    override fun invoke(): AudioRecordListenerDispatcher {
        return AudioRecordListenerDispatcher(
            { getCurrentServiceConfig(service)?.bizManagers?.passportManager },
            { getCurrentServiceConfig(service)?.bizManagers?.onlineStateManager },
            { getCurrentServiceConfig(service)?.bizManagers?.orderServingManager },
            { getCurrentServiceConfig(service)?.bizManagers?.ttsService })
    }

}
