package com.peltelin.driver.app.third.hundredtwentymlftd

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateChange
import com.didi.sdk.business.core.modesettings.ModeSettingsActivity
import com.didi.sdk.foundation.push.takeOrder
import com.didi.sdk.foundation.push.waitFor
import com.didi.security.diface.appeal.AppealParam
import com.didi.security.diface.appeal.activity.PhotoSubmitAct
import com.didi.security.diface.appeal.activity.PhotoSubmitActTest
import com.peltelin.driver.Pages
import com.peltelin.driver.R
import com.peltelin.driver.home.signIn
import com.peltelin.driver.home.signOut
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class DialogInitHelperTest {
    @get:Rule
    val pages = Pages

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Shows a dialog with one button of the kind (set up as given) and clicks it. */
    private fun click(activity: FragmentActivity, kind: Int, text: String, set: DialogInfo.DialogButtonInfo.() -> Unit = {}) {
        val button = DialogInfo.DialogButtonInfo.Builder().text(text).type(0).build().apply { scheme_type = kind; set() }
        val dialog = DialogService.getInstance().showDialog(activity, DialogInfo.Builder().title("Trip").addButton(button).build())
        shadowOf(Looper.getMainLooper()).idle()
        find(dialog.requireDialog().window!!.decorView, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // the online state is the application's: a driver set online here must not stay online for the next test
    @After
    fun offline() = OnlineStateBusinessService.getInstance().changeState(StateChange.offline(0))

    @Test
    fun aButtonSetsTheOnlineStateAndTheActionIsReported() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val button = DialogInfo.DialogButtonInfo.Builder().text("Go online").build().apply { scheme_type = 4; key = "1" }
        val dialog = DialogService.getInstance().showDialog(activity, DialogInfo.Builder().title("Rest over").addButton(button).build())
        shadowOf(Looper.getMainLooper()).idle()
        find(dialog.requireDialog().window!!.decorView, "Go online")!!.performClick()
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
        waitFor { Backend.seen("dInterceptNotice").any { "Rest over" in it } }
        assertTrue(Backend.seen("dInterceptNotice").any { "Rest over" in it && "Go online" in it })
    }

    @Test
    fun aModeSettingsButtonOpensThePageFromItsSource() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Pages.start(FragmentActivity::class.java).get()
        val button = DialogInfo.DialogButtonInfo.Builder().text("Set the mode").type(0).build()
            .apply { scheme_type = 5; extraInfo!!.modeSettingSource = 1 }
        val dialog = DialogService.getInstance().showDialog(activity, DialogInfo.Builder().title("Mode").addButton(button).build())
        shadowOf(Looper.getMainLooper()).idle()
        find(dialog.requireDialog().window!!.decorView, "Set the mode")!!.performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ModeSettingsActivity::class.java.name, page.component!!.className)
        assertEquals(1, page.getIntExtra(ModeSettingsActivity.EXTRA_SOURCE, -1))
    }

    @Test
    fun aStateButtonShowsTheOnlineStateWhoseButtonChangesIt() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        click(activity, 3, "My state")
        val state = activity.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        val decor = state.requireDialog().window!!.decorView
        assertTrue(find(decor, activity.getString(R.string.push_notification_offline_content)) != null)
        find(decor, activity.getString(R.string.hh_home_main_control_panel_start_off))!!.performClick()
        assertTrue(OnlineStateBusinessService.getInstance().isOnline)
    }

    @Test
    fun aFaceButtonOpensTheAppealPageForADriverWhoMustAppealAndItsPhotoIsSubmitted() {
        val ticket = signIn()
        Backend.markToAppeal(ticket, "司机4321")
        val activity = Pages.start(FragmentActivity::class.java).get()
        click(activity, 7, "Check my face") { extraInfo!!.faceBizCode = 2; extraInfo!!.faceSessionId = "s7" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity()?.component?.className == PhotoSubmitAct::class.java.name }
        val page = app.nextStartedActivity
        val appeal = page.getSerializableExtra(PhotoSubmitAct.paramExtraKey) as AppealParam
        assertEquals(listOf(ticket, 2, "s7"), listOf(appeal.token, appeal.bizCode, appeal.sessionId))
        val act = PhotoSubmitActTest.submit(page)
        PhotoSubmitActTest.confirmSuccess()
        assertEquals("[APPEAL_SUCCESS]", PhotoSubmitActTest.outputs())
        assertTrue(act.isFinishing)
        signOut()
    }

    @Test
    fun aShareButtonSharesTheTripOfTheOrderInProgressAndItsSerialOrder() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        OrderServingService.getInstance().servingLauncher.startServing("trip-1", false, null, null)
        OrderServingService.getInstance().orderCache.saveSerialOid("trip-1", "trip-2")
        click(activity, 2, "Share my trip")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?oid=trip-1,trip-2"))
    }

    @Test
    fun aRefreshButtonAsksAgainForTheOrderInProgress() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        takeOrder("refresh-1")
        val order = OrderServingService.getInstance().orderCache.orderInProgress
        click(activity, 6, "Refresh")
        waitFor { order.status == 4 }
        assertTrue(Backend.seen("dTripInfo").any { "refresh-1" in it })
        assertEquals(4, order.status)
        assertSame(order, OrderServingService.getInstance().orderCache.orderInProgress)
    }
}
