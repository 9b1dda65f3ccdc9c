/*
 * Wraps an Application, created either directly or through a Builder that a lambda block
 * configures.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    class Builder {
        private lateinit var app: Application
        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun build(): BroadOrderBusinessConfig {
            // Calling build before app throws UninitializedPropertyAccessException, because the
            // lateinit field is still unset.
            return BroadOrderBusinessConfig(app)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): BroadOrderBusinessConfig {
            return Builder().apply(block).build()
        }
    }
}
