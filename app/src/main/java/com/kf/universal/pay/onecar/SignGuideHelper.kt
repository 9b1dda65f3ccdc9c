/*
 * Places sign-guide bubbles beside payment items and starts the signing flow for one channel.
 * Closed bubbles are remembered per channelId in a map held by this object, so addBubbleView skips
 * them for as long as the process keeps it. doSign builds sign parameters from the pay parameters
 * held in PayParamsHolder and starts SignEntry. On a successful result for the same channel, it
 * calls back and shows SignSuccessHelper with the same request map.
 */
package com.kf.universal.pay.onecar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.callback.SignResultListener
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.SignEntry
import com.didi.payment.sign.utils.SignSuccessHelper
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.util.DisplayUtil
import com.kf.universal.pay.onecar.view.onecar.PayGuideSignBubbleView
import com.kf.universal.pay.sdk.method.model.SignGuideModel

object SignGuideHelper {

    /**
     * Keyed by channelId; entries are only set to true here and are never removed.
     */
    private val mBubbleClosedMap = HashMap<Int, Boolean>()

    fun addBubbleView(
        context: Context,
        container: RelativeLayout,
        guideModel: SignGuideModel,
        itemView: View?,
        bubbleView: PayGuideSignBubbleView,
        isLast: Boolean
    ) {
        // Without the item view there is no position to anchor the bubble to, so nothing is added.
        itemView ?: return
        // Bubbles the user has closed are not shown again
        if (mBubbleClosedMap[guideModel.channelId] == true)
            return
        // The close action records the channel before removing the view, so later calls for that
        // channel return early.
        bubbleView.bind(guideModel.bubbleText, isLast) {
            mBubbleClosedMap[guideModel.channelId] = true
            container.removeView(bubbleView)
        }
        // For a non-last item with bottom 300px, where dp2px gives 32px for 16dp, the top margin
        // is 300 - 32 = 268px; the last item is lifted by 90dp instead.
        val offset = itemView.bottom -
                DisplayUtil.dp2px(context, if (isLast) 90f else 16f)
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.topMargin = offset
        layoutParams.rightMargin = DisplayUtil.dp2px(context, 18f)
        (bubbleView.parent as? ViewGroup)?.removeView(bubbleView)
        container.addView(bubbleView, layoutParams)
    }

    fun doSign(context: Context?, model: SignGuideModel?, callback: (Boolean) -> Unit) {
        // A missing context or model, or an already signed model, returns without invoking the
        // callback.
        if (context == null || model == null || model.isSigned)
            return
        val params = PayParamsHolder.getPayParams() ?: return
        val signParams = SignParam()
        signParams.channelId = model.channelId
        signParams.bindType = 24
        val sign = getRequestParams(params)
        // If the context is not a FragmentActivity, null is passed as the activity.
        SignEntry.instance
            .sign(
                sign,
                context as? FragmentActivity,
                signParams,
                true,
                object : SignResultListener {
                    override fun onSignResult(isSuccess: Boolean, channelId: Int) {
                        // Only a success for the same channel calls back, so this callback never
                        // receives false.
                        if (isSuccess && model.channelId == channelId) {
                            callback.invoke(true)
                            SignSuccessHelper.instance
                                .show(context as? FragmentActivity,
                                    sign.requestParams, "end")
                        }
                    }
                }
            )
    }

    /**
     * Puts the outToken, cityId, appID and accessKeyId from the pay params into the request map,
     * and also sets the token field.
     */
    private fun getRequestParams(params: UniversalPayParams): KFSignParms {
        val signParms = KFSignParms()
        @Suppress("SpellCheckingInspection")
        signParms.requestParams = HashMap<String, Any?>().apply {
            put("token", params.outToken)
            put("cityid", params.cityId)
            put("appid", params.appID)
            put("access_key_id", params.accessKeyId)
        }
        signParms.token = params.outToken
        return signParms
    }
}
