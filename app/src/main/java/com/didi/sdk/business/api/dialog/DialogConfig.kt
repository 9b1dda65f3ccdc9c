/*
 * Holds the Application, an integer dialog style and an optional Callback for dialog handling.
 * Instances come from the nested Builder, either directly or through the companion build, which
 * runs a configuration lambda on a fresh Builder. Callback receives dialog action parameters and
 * button scheme clicks together with the hosting Activity.
 */
package com.didi.sdk.business.api.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(val app: Application, val dialogStyle: Int, val callback: Callback?) {

    class Builder {
        /**
         * lateinit, so build() throws UninitializedPropertyAccessException unless setApp ran
         * first.
         */
        private lateinit var app: Application
        /**
         * Used when setDialogStyle is never called.
         */
        private var dialogStyle = 2
        private var callback: Callback? = null

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setDialogStyle(dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    companion object {
        /**
         * Example: build { setApp(app) } gives style 2 and a null callback.
         */
        fun build(block: Builder.() -> Unit): DialogConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>)
        fun handleButtonSchemeClick(activity: Activity,
                                    buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }

}
