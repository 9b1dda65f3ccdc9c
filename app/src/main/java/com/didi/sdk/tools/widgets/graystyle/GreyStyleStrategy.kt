/*
 * Contract for applying a grey style to the whole app and to single activities, given a page list.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * Describe : 灰色效果策略
 *
 */
interface GreyStyleStrategy {
    var whitePage: List<String>

    fun apply(app: Application)

    fun hookActivity(activity: Activity)
}
