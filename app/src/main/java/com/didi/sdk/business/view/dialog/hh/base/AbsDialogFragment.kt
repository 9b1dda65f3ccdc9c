package com.didi.sdk.business.view.dialog.hh.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * The HH intercept dialog: the KF one with a gradient header, a main icon and a close-button layout, which
 * counts down its [DialogServiceProvider.DialogInfo.countdownMillis] once a second and dismisses itself at zero.
 */
abstract class AbsDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) :
    com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment(dialogInfo) {
    private val handler = Handler(Looper.getMainLooper())
    private var secondsShown = 0

    protected abstract fun getCloseBtnLayout(): View?
    protected abstract fun getGradientHeaderView(): View?
    protected abstract fun getMainIconView(): ImageView?

    protected open fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
    }

    private val tick = object : Runnable {
        override fun run() {
            val left = (dialogInfo.countdownMillis / 1000).toInt() - secondsShown
            if (left <= 0) {
                dismissAllowingStateLoss()
                return
            }
            onDismissTimerTick(left, secondsShown++)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialogInfo.showHeader == 0) getGradientHeaderView()?.visibility = View.GONE
        if (dialogInfo.icon != 0) {
            getMainIconView()?.setImageResource(dialogInfo.icon)
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialogInfo.countdownMillis > 0 && dialogInfo.autoDismiss) {
            handler.post(tick)
        }
    }

    override fun onStop() {
        handler.removeCallbacks(tick)
        super.onStop()
    }
}
