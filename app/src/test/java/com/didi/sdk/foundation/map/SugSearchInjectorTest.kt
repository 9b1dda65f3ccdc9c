package com.didi.sdk.foundation.map

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import com.didi.map.sug.R
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SugSearchInjectorTest {
    @get:Rule
    val pages = Pages

    @Test
    fun theSearchPageChecksThePickWithTheInjectedChecker() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47; time = 1 })
        val distances = mutableListOf<Int>()
        val checker = SugPoiSearchManager.DistanceChecker(object : SugPoiSearchManager.MapService {
            override fun checkDistance(context: Context, distance: Int, callback: DialogServiceProvider.Callback?) =
                distances.add(distance)
        })
        SugPoiSearchManager.inject(app, checker)

        val activity = Pages.start(SugSearchActivity::class.java).get()
        activity.findViewById<EditText>(R.id.sug_search_input)!!.setText("Airport")
        val list = activity.findViewById<ListView>(R.id.sug_search_list)!!
        for (i in 0 until 500) {
            if (list.adapter.count > 0) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.performItemClick(null, 0, 0)

        assertSame(checker, ReflectionHelpers.getStaticField(SugSearchActivity::class.java, "mCheckDistanceModel"))
        assertEquals(1, distances.size)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        ReflectionHelpers.setStaticField(SugSearchActivity::class.java, "mCheckDistanceModel", null)
    }
}
