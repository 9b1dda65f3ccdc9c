package com.didi.casper.core.dialog

import android.view.View
import com.didi.casper.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CADialogErrorViewTest {
    @Test
    fun showsLoadingOrRetryAndCloses() {
        val view = CADialogErrorView(RuntimeEnvironment.getApplication())
        var closed = false
        view.setCloseDialogViewClickListener { closed = true }
        view.showErrView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_view)!!.visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.loading_view)!!.visibility)
        view.showLoading()
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.error_view)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_view)!!.visibility)
        view.findViewById<View>(R.id.close_dialog_view)!!.performClick()
        assertTrue(closed)
    }
}
