package com.peltelin.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.hotmap.HotMapActivity
import com.didi.sdk.business.core.modesettings.ModeSettingsActivity
import com.didi.sdk.business.core.statedetection.StateDetectionActivity
import com.didi.sdk.foundation.push.takeOrder
import com.didi.sdk.foundation.push.waitFor
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.peltelin.driver.hundredtwentyydejbexd.KfDynamicHelper
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchemeManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun aCardsLinksLandOnTheirPagesAndAnUnknownLinkBecomesAViewIntent() {
        val app = RuntimeEnvironment.getApplication()
        KfDynamicHelper.init(app)
        val page = Pages.start(FragmentActivity::class.java).get()
        fun open(link: String): Intent {
            DynamicBridge.bridgeDelegate!!.onHandleScheme(page, link)
            return shadowOf(app).nextStartedActivity
        }

        assertEquals(MsgBoxActivity::class.java.name, open("peltelin://home/message").component!!.className)
        assertEquals(HotMapActivity::class.java.name, open("peltelin://heatmap").component!!.className)
        assertEquals(StateDetectionActivity::class.java.name, open("peltelin://home/caroutcheck?scene=1").component!!.className)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(ModeSettingsActivity::class.java.name, open("peltelin://modesetting").component!!.className)
        val web = open("peltelin://web?url=https%3A%2F%2Fpage.example%2Fhelp%3Fa%3D1")
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://page.example/help?a=1", web.dataString)

        val other = open("applet://wallet/bill?id=3")
        assertEquals(Intent.ACTION_VIEW, other.action)
        assertEquals("peltelin://wallet/bill?id=3", other.dataString)
        assertEquals(app.packageName, other.`package`)
    }

    @Test
    fun theSettingsLinksOpenTheAppsSystemPagesAndThePlaceLinkTheSearch() {
        val app = RuntimeEnvironment.getApplication()
        val page = Pages.start(FragmentActivity::class.java).get()
        fun open(link: String): Intent {
            SchemeManager.getInstance().handleUri(page, android.net.Uri.parse(link))
            return shadowOf(app).nextStartedActivity
        }

        val notifications = open("peltelin://setting/notificationmanager")
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.action)
        assertEquals(app.packageName, notifications.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE))
        val permissions = open("peltelin://setting/permissionmanager")
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.action)
        assertEquals("package:" + app.packageName, permissions.dataString)
        assertEquals(com.didi.map.sug.business.view.SugSearchActivity::class.java.name, open("peltelin://selectpoi").component!!.className)
        assertEquals(app.getString(R.string.CUSTOMER_SERVICE_PROTOCOL_URL), open("peltelin://setting/contactcustomerservice").dataString)
        val overlay = open("peltelin://float_setting_system")
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        assertEquals("package:" + app.packageName, overlay.dataString)
        // the first location link asks for the permission, the next opens the location settings
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        SchemeManager.getInstance().handleUri(page, android.net.Uri.parse("peltelin://loc_toggle_page"))
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, open("peltelin://loc_toggle_page").action)
    }

    @Test
    fun theScanLinkOpensTheCameraPageAndTheScannedWebAddressOpens() {
        val app = RuntimeEnvironment.getApplication()
        val page = Pages.start(FragmentActivity::class.java).get()
        SchemeManager.getInstance().handleUri(page, android.net.Uri.parse("peltelin://home/qrscan"))
        val scan = shadowOf(page).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "https://page.example/trip?id=7"))
        assertEquals("https://page.example/trip?id=7", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theOrderLinkOpensTheTripEndPageShowingTheOrdersTrip() {
        val app = RuntimeEnvironment.getApplication()
        takeOrder("end-1")
        val page = Pages.start(FragmentActivity::class.java).get()
        SchemeManager.getInstance().handleUri(page, android.net.Uri.parse("peltelin://order?scene=1&oid=end-1"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TripEndActivity::class.java.name, started.component!!.className)
        assertEquals("end-1", started.getStringExtra("params_oid"))
        val end = Pages.start(TripEndActivity::class.java, started).get()
        val text = end.findViewById<TextView>(R.id.travel_detail_order)
        waitFor { text.text.contains("→") }
        assertEquals("Serving\nStation → Airport\n32.5", text.text.toString())
    }
}
