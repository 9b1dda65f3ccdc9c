/*
 * Callbacks that hide the signing guide bubble or check, from an optional model, whether to show
 * it.
 */
package com.kf.universal.pay.onecar.view.listener

import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface SignGuideBubbleListener {

    /**
     * 隐藏签约引导气泡
     */
    fun hideGuideBubble()

    /**
     * 检测是否显示气泡
     */
    fun checkShowGuideBubble(model: SignGuideModel?)
}
