package com.didi.sdk.business.core.locationreport.api

import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationReportManagerTest {
    private fun failures() = OmegaSDK.getEvents().count { it.eventId == "tech_loc_report_fail" }

    @Test
    fun aReportWithoutAPlaceIsTrackedOnceEveryCountTheToggleSets() {
        LocationReportManager.getInstance().reportNow() // the tracking reads its toggle: off, nothing is tracked
        val before = failures()
        Apollo.getToggle("any") // the settings file read
        (Apollo::class.java.getDeclaredField("toggles").apply { isAccessible = true }.get(null) as JsonObject)
            .add("kfdriver_mixing_err_report", JsonParser.parseString("""{"allow": true, "params": {"loc_report_err_count_down": 2}}"""))
        ToggleService.getInstance().refresh()
        LocationReportManager.getInstance().reportNow()
        assertEquals(before, failures())
        LocationReportManager.getInstance().reportNow()
        assertEquals(before + 1, failures())
    }
}
