package com.didi.sdk.business.view.base

import android.view.View

/** The view half of a page widget (BaseController): its view, made once. */
interface BaseWidget {
    fun getView(): View
}
