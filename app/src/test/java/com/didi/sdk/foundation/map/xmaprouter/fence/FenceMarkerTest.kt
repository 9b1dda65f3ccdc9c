package com.didi.sdk.foundation.map.xmaprouter.fence

import com.didi.map.outer.map.DidiMap
import com.didi.map.outer.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FenceMarkerTest {
    @Test
    fun labelsAFenceOnTheMapAndHandsClicksOnWhileUnselected() {
        val app = RuntimeEnvironment.getApplication()
        val clicks = mutableListOf<String>()
        val builder = FenceMarker.FenceMarkerBuilder().setContext(app).setMap(DidiMap(app))
            .setPosition(LatLng(31.22, 121.54)).setEnabled(true).setText2("浦东机场 T2")
            .setClickListener { clicks.add("clicked"); true }

        val unselected = FenceMarker(builder).createUnselected()
        assertTrue(unselected.isVisible && unselected.options.icon.bitmap.width > 0)
        assertEquals(listOf(31.22, 78f, 0.5f), listOf(unselected.options.position.latitude, unselected.options.zIndex, unselected.options.anchorV))
        unselected.performClick()
        assertEquals(listOf("clicked"), clicks)

        FenceMarker(builder).createSelected().performClick()
        assertEquals(listOf("clicked"), clicks)
    }
}
