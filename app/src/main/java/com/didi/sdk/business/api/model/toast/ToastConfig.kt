/*
 * Carries an Application and a toast style value. The Builder, reached through the inline build
 * block, defaults the style to HH.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {

        private lateinit var app: Application

        @ToastStyle
        private var toastStyle = ToastStyle.HH

        fun setApp(app: Application) = apply { this.app = app }

        fun setToastStyle(@ToastStyle toastStyle: Int) = apply { this.toastStyle = toastStyle }

        /**
         * Throws UninitializedPropertyAccessException if setApp was never called, since app is
         * lateinit.
         */
        fun build() = ToastConfig(app, toastStyle)
    }
}
