package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.flag.FlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GreyStyleManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun greysActivityWhenServerSaysSo() {
        val storage = object : GreyStyleFlagStorage {
            var enabled = false
            override fun isGreyStyleEnabled() = enabled
            override fun setGreyStyleEnabled(enabled: Boolean) { this.enabled = enabled }
        }
        val server = object : FlagRequest {
            override fun request(callback: FlagRequest.Callback2) = callback.onNeedApplyGreyStyle()
        }
        GreyStyleManager.init(RuntimeEnvironment.getApplication(), server, storage, listOf(Activity::class.java.name))
        val activity = Pages.start(Activity::class.java).get()
        GreyStyleManager.hookActivity(activity)
        assertEquals(View.LAYER_TYPE_HARDWARE, activity.window.decorView.layerType)
    }
}
