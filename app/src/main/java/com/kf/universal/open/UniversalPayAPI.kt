package com.kf.universal.open

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.open.callback.PayResultCallback
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.UniversalPayActivity

/** Opens the cashier for a bill; its answer goes to the callback. */
object UniversalPayAPI {
    internal var callback: PayResultCallback? = null

    @JvmStatic
    fun startPayActivity(activity: FragmentActivity, params: UniversalPayParams, callback: PayResultCallback?) {
        PayParamsHolder.setPayParams(params)
        this.callback = callback
        activity.startActivity(Intent(activity, UniversalPayActivity::class.java))
    }
}
