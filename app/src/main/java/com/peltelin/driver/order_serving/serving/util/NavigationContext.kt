package com.peltelin.driver.order_serving.serving.util

import android.content.Context
import android.content.Intent

/** A page other pages are opened from (an activity is one as it stands). */
interface NavigationContext {
    fun getApplicationContext(): Context
    fun startActivity(intent: Intent)
}
