package com.didi.sdk.tools.utils

import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.didi.sdk.tools.utils.hundredtwentymlftd.VerticalCenterAlignSpan
import com.didi.sdk.tools.widgets.hundredtwentymlftd.ClickableMovementMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpanStylesTest {
    @Test
    fun stylesTextAndClicksLinks() {
        val text = SpannableString("pay 12 now").applyHighLightStyle(4, 6, Color.RED).applyBoldStyle(4, 6)
            .applyVerticalCenterAlignStyle(7, 10, 20f)
        assertEquals(Color.RED, text.getSpans(0, text.length, ForegroundColorSpan::class.java).single().foregroundColor)
        assertEquals(4, text.getSpanStart(text.getSpans(0, text.length, StyleSpan::class.java).single()))
        assertEquals(7, text.getSpanStart(text.getSpans(0, text.length, VerticalCenterAlignSpan::class.java).single()))

        var clicked = false
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) { clicked = true }
        }, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setText(text, TextView.BufferType.SPANNABLE)
        view.movementMethod = ClickableMovementMethod.getInstance()
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 500, 100)
        val now = SystemClock.uptimeMillis()
        assertTrue(view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0)))
        assertTrue(clicked)
    }
}
