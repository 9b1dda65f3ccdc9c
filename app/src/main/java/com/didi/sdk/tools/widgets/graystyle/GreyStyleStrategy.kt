package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Describe : 灰色效果策略
 *
 */
interface GreyStyleStrategy {
    fun apply(app: Application)
}
