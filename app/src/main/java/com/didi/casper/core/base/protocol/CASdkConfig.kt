package com.didi.casper.core.base.protocol

import com.didi.sdk.business.api.ToggleService

/**
 * SDK 配置：Apollo 开关 [name] 打开时取其实验参数 [key]，否则为默认值
 */
object CASdkConfig {
    fun <T> get(name: String, key: String, default: T): T {
        val toggle = ToggleService.getInstance().get(name)
        return if (toggle.allow()) toggle.experiment.getParam(key, default) else default
    }
}
