package com.didi.sdk.business.core.statedetection

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProxy
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.hotmap.hundredtwentyhwnex.BlockNavDialog
import com.didi.sdk.business.core.statedetection.api.StateDetectionManager
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.foundation.location.CityLocationManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.initPush
import com.didi.sdk.foundation.push.waitFor
import com.didi.sdk.push.PushClient
import com.didi.casper.core.runWithMainLooper
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import standin.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateDetectionTest {
    @get:Rule
    val pages = Pages

    private val home = Pages.start(FragmentActivity::class.java).get()

    init {
        KVStorageService.getInstance().init(KVStorageConfig.Builder().setApplication(home.application).setStorageMode(1).build())
        AudioRecorderInitHelper.init(home.application, true)
        initPush()
    }

    /** Opens the page as SchemeManager's "home/caroutcheck" does, and waits for its check to reach the server. */
    private fun open(): StateDetectionActivity {
        val checks = Backend.seen("dCheckDriverStatus").size
        StateDetectionManager.getInstance().show(home, 3)
        val page = Pages.start(StateDetectionActivity::class.java, shadowOf(home).nextStartedActivity).get()
        waitFor { Backend.seen("dCheckDriverStatus").size > checks }
        return page
    }

    /** Pushes the result until the page has it (the push dispatch loads its registered listeners in the background). */
    private fun StateDetectionActivity.pushResult(result: String) = waitFor {
        ViewModelProvider(this).get(StateDetectViewModel::class.java).stateDetectData.value != null ||
            PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeCommonMsgReq.value,
                """{"recommend_type":${StateDetectPushListener.MSG_TYPE},"recommend_msg":$result}""").let { false }
    }

    private val StateDetectionActivity.state get() = findViewById<TextView>(R.id.tx_state).text.toString()

    private fun View.texts(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull(this as? TextView)

    private fun StateDetectionActivity.shown(): List<TextView> = findViewById<RecyclerView>(R.id.recycler_view).let {
        it.measure(0, 0)
        it.layout(0, 0, 1000, 5000)
        it.texts()
    }

    @Test
    fun aResultByPushShowsItsNotesTheOrdersAndHotPlacesAndAHotPlaceCanGoOnline() {
        val page = open()
        assertEquals("正在检测听单状态…", page.state)
        page.pushResult("""{"flag":1,"extra":"[{\"id\":2,\"title\":\"location off\"}]"}""")
        waitFor { page.shown().any { it.text == "hot place 2" } }
        val texts = page.shown()
        assertEquals(listOf("location off", "order 1", "order 2", "hot place 1", "hot place 2"),
            texts.map { it.text.toString() }.filter { it.matches(Regex("location off|order .*|hot place .*")) }
                .map { it.substringBefore(" · ") })
        val hotPlace = texts.first { it.text == "hot place 2" }.parent as View
        assertEquals(View.INVISIBLE, hotPlace.findViewById<View>(R.id.line).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals("", page.state)

        hotPlace.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<BlockNavDialog>().single()
        dialog.requireView().findViewById<View>(com.didi.sdk.business.view.R.id.horizontal_second_button).performClick()
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
    }

    @Test
    fun theHotPlacesAndTheOrdersLieAroundTheDriverAtTheirDistances() {
        val orders = listOf(39.903 to 116.404, 31.236 to 121.478).map { (lat, lng) ->
            shadowOf(home.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
                Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
            val places = runWithMainLooper { StateDetectRemoteBiz().requestHotMapRecommend() }.result!!.recommendList!!
            assertEquals(2, places.size)
            for (place in places) {
                val metres = FloatArray(1).also { Location.distanceBetween(lat, lng, place.lat, place.lng, it) }[0]
                assertTrue(metres < 2500)
                assertEquals(metres / 1000, place.distanceDesc!!.removeSuffix(" km").toFloat(), 0.06f)
            }
            runWithMainLooper { StateDetectRemoteBiz().requestCyborgOrder() }.orderList!!.orders!!.map { it.title }
        }
        assertNotEquals(orders[0], orders[1])
        // the city manager that took these fixes listens to this test's application: it must not outlive it
        CityLocationManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aResultNotAskingForRecommendationsShowsOnlyItsNotes() {
        val page = open()
        val orderRequests = Backend.seen("dGetCyborgOrderList/index").size
        page.pushResult("""{"flag":0,"extra":"[{\"id\":3,\"title\":\"listening limited\"}]"}""")
        waitFor { page.shown().isNotEmpty() }
        assertEquals(listOf("listening limited"), page.shown().map { it.text.toString() }.filter { it.isNotEmpty() })
        assertEquals(orderRequests, Backend.seen("dGetCyborgOrderList/index").size)
    }

    @Test
    fun theCheckSaysWhetherTheAssistantWindowShows() {
        ShadowSettings.setCanDrawOverlays(true)
        AssistantWindowProxy.getInstance().show()
        shadowOf(Looper.getMainLooper()).idle()
        open()
        AssistantWindowProxy.getInstance().release()
        assertTrue(Backend.seen("dCheckDriverStatus").last(), Backend.seen("dCheckDriverStatus").last().contains("message_notice_status\":\"1"))
    }

    @Test
    fun withoutAResultIn20SecondsTheCheckTimesOut() {
        val page = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals("检测超时，请稍后再试", page.state)
    }

    @Test
    fun updatingTheDriverFeaturesReachesTheServer() {
        val answers = mutableListOf<Int>()
        StateDetectViewModel().requestUpdateDriverFeature(listOf(StateDetectBean.WeakInfo.DriverFeature("long_trip", 1)),
            object : NetRequestCallbackAdapter<BaseNetResponse>() {
                override fun onReceiveResponse(requestId: String?, value: BaseNetResponse?) {
                    answers.add(value!!.errno)
                }
            })
        waitFor { answers.isNotEmpty() }
        assertEquals(listOf(0), answers)
        assertTrue(Backend.seen("dUpdateDriverFeature/index").last().contains("long_trip"))
    }
}
