package com.didi.sdk.business.core.home.component.widgets.bottom

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The ripple behind the control panel's button while listening: pulses until stopped. */
class StartOffAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private var animator: ObjectAnimator? = null

    val isAnimating: Boolean
        get() = animator?.isRunning == true

    fun startAnim() {
        if (isAnimating) return
        visibility = VISIBLE
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.2f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
        visibility = INVISIBLE
    }
}
