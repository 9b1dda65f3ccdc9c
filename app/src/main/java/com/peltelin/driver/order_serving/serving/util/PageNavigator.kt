package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Opens a page from the page the driver is on, with its arguments. */
object PageNavigator {
    @JvmStatic
    fun navigate(page: Class<out Activity>, arguments: Bundle?, from: NavigationContext?) {
        from ?: return
        from.startActivity(Intent(from.getApplicationContext(), page).apply { arguments?.let { putExtras(it) } })
    }
}
