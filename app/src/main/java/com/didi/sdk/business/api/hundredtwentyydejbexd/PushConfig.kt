/*
 * Holds the fixed settings for push: application, host, kick-off error flag and an optional
 * callback that supplies extra upload parameters and notification titles. Builder gathers these
 * through chained setters, and the companion build runs a lambda on a fresh Builder and then
 * builds it.
 */
package com.didi.sdk.business.api.hundredtwentyydejbexd

import android.app.Application

class PushConfig(
        val app: Application,
        val pushHost: String,
        val needHandleKickOffError: Boolean,
        val callback: Callback?
) {

    interface Callback {

        /**
         * 需要上传的额外push参数
         */
        fun getExtraPushUploadParams(): Map<String, Any?>?

        /**
         * 获取通知配置
         */
        fun getNotificationConfigProvider(): NotificationConfigProvider?
    }

    interface NotificationConfigProvider {

        fun getPushConnectedTitle(): String

        fun getPushDisconnectedTitle(): String

        fun getPushConnectingTitle(): String
    }

    /**
     * builder
     */
    class Builder {
        /**
         * app must be set before build(); otherwise reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Stays an empty string if pushHost() is never called.
         */
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * If callback() was never called, the config gets null; host and flag keep their defaults.
         */
        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    companion object {
        /**
         * 通过 Lambda 表达式简化配置过程
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().apply(block).build()
        }
    }
}
