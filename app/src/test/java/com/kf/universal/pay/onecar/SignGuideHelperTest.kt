package com.kf.universal.pay.onecar

import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.onecar.view.onecar.PayGuideSignBubbleView
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignGuideHelperTest {
    @get:Rule
    val pages = Pages

    private val activity = Pages.start(FragmentActivity::class.java).get()

    @Test
    fun theBubbleShowsUntilClosedAndTheSignGoesThroughTheSignSdk() {
        val container = RelativeLayout(activity)
        val model = SignGuideModel().apply { channelId = 308; bubbleText = "开通月付" }
        val bubble = PayGuideSignBubbleView(activity)
        SignGuideHelper.addBubbleView(activity, container, model, View(activity), bubble, false)
        assertEquals(bubble, container.getChildAt(0))
        bubble.performClick()
        SignGuideHelper.addBubbleView(activity, container, model, View(activity), bubble, false)
        assertEquals(0, container.childCount)

        PayParamsHolder.setPayParams(UniversalPayParams().apply { outToken = "t" })
        var signed: Boolean? = null
        SignGuideHelper.doSign(activity, model) { signed = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, signed)
    }
}
