package com.didi.sdk.foundation.map.distance

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {
    @Test
    fun formatsMinutesAndSecondsKeepingTheHours() {
        assertEquals("01:05", TimeUtil.changeTimeToStr(65))
        assertEquals("62:05", TimeUtil.changeTimeToStr(3725))
        assertEquals("00:00", TimeUtil.changeTimeToStr(-3))
    }
}
