package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.peltelin.driver.other.upgrade.LoadingDialogHelper

/** The one loading dialog of the serving pieces while a request runs. */
object LoadingUtil {
    private var helper: LoadingDialogHelper? = null

    @JvmStatic
    fun showLoading(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        dismissLoading()
        helper = LoadingDialogHelper(activity).also { it.showLoading(false) }
    }

    @JvmStatic
    fun dismissLoading() {
        helper?.dismissLoading()
        helper = null
    }
}
