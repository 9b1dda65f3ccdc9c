package com.didi.sdk.foundation.core.audiorecorder

/**
 * 创建监听分发器,各业务管理器在使用时从当前配置中读取
 */
class ListenerDispatcherClosure(private val service: AudioRecordServiceProviderImpl) : () -> AudioRecordListenerDispatcher {
    override fun invoke(): AudioRecordListenerDispatcher {
        return AudioRecordListenerDispatcher(
            { getCurrentServiceConfig(service)?.bizManagers?.bizPassportManager },
            { getCurrentServiceConfig(service)?.bizManagers?.bizOnlineStateManager },
            { getCurrentServiceConfig(service)?.bizManagers?.bizOrderServingManager },
            { getCurrentServiceConfig(service)?.bizManagers?.bizTtsService })
    }

}
