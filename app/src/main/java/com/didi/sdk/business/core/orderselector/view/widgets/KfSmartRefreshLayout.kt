/*
 * Extends SmartRefreshLayout so that, when a RefreshResultView is set and its shouldShow is true,
 * a delayed spinner move becomes a jump to the tip height followed by a delayed animation back to
 * zero. Tips are shown at the jump and hidden when that animation starts. autoRefreshAnimationOnly
 * sets a one-shot flag that the next finishRefresh consumes to postpone the real finish.
 */
package com.didi.sdk.business.core.orderselector.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.tools.utils.Schedulers
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 解决：
 * 1.下刷时处理提示布局的效果
 * 2.定制下刷的动画
 * 3.重写了[keyboardNavigationClusterSearch]，不进行 cluster 查找
 */
class KfSmartRefreshLayout : SmartRefreshLayout {

    interface RefreshResultView {
        /**
         * true:显示提示布局并使用定制的刷新动画
         * false:用正常的刷新动画
         */
        fun shouldShow(): Boolean

        /**
         * 高度
         */
        fun getHeight(): Int

        /**
         * 显示
         */
        fun onShowTips()

        /**
         * 隐藏，开始刷新动画的时候才会调用
         */
        fun onHideTips()
    }

    /**
     * 控制刷新提示相关的效果，使用了策略模式，如果需要别的效果可以在[shouldShow] [getHeight] [onShowTips]
     * [onHideTips]相关的接口中定制自己的实现
     */
    private var mRefreshResultView: RefreshResultView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {

    }

    fun setRefreshResultView(refreshResultView: RefreshResultView?) {
        mRefreshResultView = refreshResultView
    }

    override fun autoRefreshAnimationOnly(): Boolean {
        mAnimOnlyFlag = true
        // Per the library signature, the arguments are the start delay, the duration, the drag
        // rate and animation-only; the start waits 400 ms only while the view is not yet attached
        // to a window.
        return autoRefresh(if (mAttachedToWindow) 0 else 400, mReboundDuration, 1.15f, true)
    }

    /**
     * Set only by autoRefreshAnimationOnly and cleared by the first finishRefresh that follows it.
     */
    private var mAnimOnlyFlag = false

    override fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean?): RefreshLayout {
        if (mAnimOnlyFlag) {
            // Cleared before scheduling, so only one finish is postponed; if mFloorDuration and
            // mReboundDuration were both 300, the parent finish would run after 600 ms and then
            // apply its own delay.
            mAnimOnlyFlag = false

            // 仅动画的刷新，延迟后再结束刷新
            Schedulers.executeOnMainThreadDelay({ super@KfSmartRefreshLayout.finishRefresh(delayed, success, noMoreData) }, (mFloorDuration + mReboundDuration).toLong())
        } else {
            return super.finishRefresh(delayed, success, noMoreData)
        }
        // Returns at once while the real finish is still pending.
        return this
    }

    override fun animSpinner(endSpinner: Int, startDelay: Int, interpolator: Interpolator, duration: Int): ValueAnimator? {
        val refreshResultView = mRefreshResultView
                ?: return super.animSpinner(endSpinner, startDelay, interpolator, duration)
        if (refreshResultView.shouldShow()) {
            // The custom path applies only to delayed moves; a zero or negative delay animates
            // normally.
            if (startDelay <= 0) {
                return super.animSpinner(endSpinner, startDelay, interpolator, duration)
            }
            // If the spinner is already at the target, nothing moves and null is returned.
            if (mSpinner != endSpinner) {
                // Stops any running rebound so it cannot keep moving the spinner after the jump
                // below.
                if (reboundAnimator != null) {
                    reboundAnimator.duration = 0
                    reboundAnimator.cancel()
                    reboundAnimator = null
                }
                animationRunnable = null
                // The spinner goes to 0 without animation, so the state checks below see a closed
                // header.
                mKernel.moveSpinner(0, false)
                if (mSpinner == 0 && mState !== RefreshState.None && !mState.isOpening && !mState.isDragging) {
                    notifyStateChanged(RefreshState.None)
                } else if (mState !== mViceState) {
                    setViceState(mState)
                }

                val height = mRefreshResultView!!.getHeight()
                // A height of 0 or less falls back to the R.dimen._40_dp pixel size.
                mKernel.moveSpinner(if (height <= 0) resources.getDimensionPixelSize(R.dimen._40_dp) else height, true)
                // Always animates back to 0 after startDelay, whatever endSpinner asked for.
                val animator = super.animSpinner(0, startDelay, interpolator, duration)
                if (animator != null) {
                    animator.addListener(object : AnimatorListenerAdapter() {
                        // Hiding waits for the real start, so the tips stay visible for the whole
                        // delay.
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            if (mRefreshResultView != null) {
                                mRefreshResultView?.onHideTips()
                            }
                        }
                    })
                }
                if (mRefreshResultView != null) {
                    mRefreshResultView?.onShowTips()
                }
            }
            // Callers get null even though an animator may be running.
            return null
        }
        // When shouldShow is false, the requested delay is dropped and the spinner animates at
        // once.
        return super.animSpinner(endSpinner, 0, interpolator, duration)
    }

    /**
     * 始终返回自身，不进行 cluster 查找
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
