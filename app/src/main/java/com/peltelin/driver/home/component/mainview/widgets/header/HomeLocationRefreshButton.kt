/*
 * Spins a refresh icon for as long as the latest sticky loading event says loading is under way.
 * The host activity's lifecycle drives the setup: the view registers with EventBus on create,
 * unregisters on destroy, resumes spinning on start and stops spinning on stop. Each spin is a
 * single 1500 ms turn. When a turn ends, the next one starts only if loading is still true.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    /**
     * _isLoading holds the last event's value, and _animRunning stops a new turn from being
     * started on top of a running one.
     */
    private var _isLoading = false
    private var _animRunning = false
    /**
     * repeatCount is 0, so looping comes only from onAnimationEnd restarting this instance, and
     * fillAfter keeps the final angle.
     */
    private val mAnim: Animation by lazy {
        RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = ANIM_DURATION
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    private val _lifecycle: Lifecycle

    /**
     * The view must be built with a FragmentActivity context, otherwise construction throws.
     */
    init {
        if (context is FragmentActivity) {
            _lifecycle = context.lifecycle
            _lifecycle.addObserver(this)
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.hh_main_ic_home_loc_refresh)
    }
    class LoadingStatus(val isLoading: Boolean)

    /**
     * Sticky delivery hands over a status posted before registration. A null or false status only
     * clears the flag, so the current turn still finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        if (status != null && status.isLoading) {
            _isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    /**
     * 仅在加载中、动画未在运行且控件可见时重新开始旋转
     */
    private fun startAnimIfIsLoading(animation: Animation) {
        if (_isLoading && _animRunning.not() && visibility == View.VISIBLE) {
            clearAnimation()
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
    }

    override fun onAnimationStart(animation: Animation) {
        _animRunning = true
    }

    /**
     * For example, while loading stays true, a turn ends at 1500 ms and the next starts at once.
     * After a false event, spinning stops at the end of the current turn.
     */
    override fun onAnimationEnd(animation: Animation) {
        _animRunning = false
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The check avoids registering twice, which EventBus rejects.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    override fun setVisibility(visibility: Int) {
        // Only GONE stops the spin here. Every value is still passed on to the superclass.
        if (visibility == View.GONE) {
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ANIM_DURATION = 1500L
    }

}
