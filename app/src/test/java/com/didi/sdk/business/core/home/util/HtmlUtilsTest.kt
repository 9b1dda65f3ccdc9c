package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlUtilsTest {

    /** The braced part of a text takes the app's highlight colour, a new line becomes a break. */
    @Test
    fun bracedPartTakesTheThemeColour() {
        val color = ThemeConfig.getInstance().highlightColor
        assertEquals("pay <font color='$color'>12</font><br>ok", HtmlUtils.wrapWithThemeColor("pay {12}\nok"))
    }
}
