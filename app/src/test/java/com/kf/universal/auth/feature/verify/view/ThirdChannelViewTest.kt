package com.kf.universal.auth.feature.verify.view

import com.kf.universal.pay.biz.model.UniversalPayItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThirdChannelViewTest {
    @Test
    fun theChannelListAnswersTheChosenChannel() {
        val channels = listOf(126, 209).map { UniversalPayItemModel().apply { id = it } }
        val view = ThirdChannelView(RuntimeEnvironment.getApplication())
        var clicked = -1
        view.setData(channels) { clicked = it }
        assertEquals(-1, view.getSelectId())
        channels[1].selected = 1
        view.update(channels)
        view.getChildAt(2).performClick()
        assertEquals(209, clicked)
        assertEquals(209, view.getSelectId())
    }
}
