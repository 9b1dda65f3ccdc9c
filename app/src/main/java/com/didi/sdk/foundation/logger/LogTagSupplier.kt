/*
 * Supplies the log tag by asking LogSettings on every get call, so later changes to the settings
 * show up.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogSettings
import com.didi.sdk.logging.util.ValueSupplier

internal class LogTagSupplier(private val settings: LogSettings) : ValueSupplier<String> {
    override fun get(): String {
        return settings.logTag()
    }
}
