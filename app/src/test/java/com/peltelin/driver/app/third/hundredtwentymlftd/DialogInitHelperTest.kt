package com.peltelin.driver.app.third.hundredtwentymlftd

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateChange
import com.didi.sdk.business.core.modesettings.ModeSettingsActivity
import com.didi.sdk.foundation.push.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class DialogInitHelperTest {
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    // the online state is the application's: a driver set online here must not stay online for the next test
    @After
    fun offline() = OnlineStateBusinessService.getInstance().changeState(StateChange.offline(0))

    @Test
    fun aButtonSetsTheOnlineStateAndTheActionIsReported() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val button = DialogInfo.DialogButtonInfo.Builder().text("Set the mode").type(0).build()
            .apply { scheme_type = 5; extraInfo!!.modeSettingSource = 1 }
        val dialog = DialogService.getInstance().showDialog(activity, DialogInfo.Builder().title("Mode").addButton(button).build())
        shadowOf(Looper.getMainLooper()).idle()
        find(dialog.requireDialog().window!!.decorView, "Set the mode")!!.performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ModeSettingsActivity::class.java.name, page.component!!.className)
        assertEquals(1, page.getIntExtra(ModeSettingsActivity.EXTRA_SOURCE, -1))
    }
}
