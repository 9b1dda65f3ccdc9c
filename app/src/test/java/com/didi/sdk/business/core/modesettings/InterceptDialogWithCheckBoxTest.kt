package com.didi.sdk.business.core.modesettings

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptDialogWithCheckBoxTest {
    @get:Rule
    val pages = Pages

    /** The warning hides its message and lets the caller put its check box in once the view is made. */
    @Test
    fun hidesMessageAndHandsOverTheView() {
        val activity = Pages.start(FragmentActivity::class.java).get()
        val info = DialogServiceProvider.DialogInfo.Builder().title("Leave the destination mode?").content("hidden").build()
        val dialog = InterceptDialogWithCheckBox(info)
        dialog.setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
            override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                dialog.getExtraInfoLayout()!!.addView(CheckBox(dialog.requireContext()).apply { text = "Don't ask again" })
            }
        })
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        assertEquals(View.GONE, root.findViewById<View>(com.didi.sdk.business.view.R.id.content).visibility)
        assertEquals("Don't ask again", (dialog.getExtraInfoLayout()!!.getChildAt(0) as CheckBox).text)
    }
}
