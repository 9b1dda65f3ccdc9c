package com.didi.sdk.foundation.map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.didi.map.sug.business.data.POI
import com.didi.sdk.business.api.DialogServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DistanceCheckCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val checks = mutableListOf<Any>()
    private val checker = SugPoiSearchManager.DistanceChecker(object : SugPoiSearchManager.MapService {
        override fun checkDistance(context: Context, distance: Int, callback: DialogServiceProvider.Callback?): Boolean {
            checks.add(distance / 100)
            return distance < 5000
        }
    })
    private val poi = POI().apply { lat = 31.23; lng = 121.48 }

    @Test
    fun thePickIsEnabledWhenTheMapServiceAcceptsTheDistanceFromTheLastFix() {
        checker.checkDistance(app, poi) { checks.add(it) }
        assertEquals(listOf<Any>(false), checks)

        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 })
        checker.checkDistance(app, poi) { checks.add(it) }
        assertEquals(listOf<Any>(false, 9, true), checks)
    }
}
