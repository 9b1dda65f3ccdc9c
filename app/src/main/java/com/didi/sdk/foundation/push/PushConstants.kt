/*
 * Holds string constants for push: two toggle keys nested under ApolloToggles, and two action
 * strings for link-state changes.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor" // monitor apollo 开关
        }
    }

    companion object {

        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline" // 连接断开

        /**
         * The constant named CONNECTED carries the online link-state value, paired with
         * ACTION_LINK_STATE_OFFLINE.
         */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online" // 连接建立

    }
}
