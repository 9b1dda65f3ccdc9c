package com.didi.sdk.business.view.dialog

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.core.hotmap.hundredtwentyhwnex.BlockNavDialog
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.core.orderselector.view.widgets.hundredtwentyzbpvfm.OrderGrabFailDialog
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory
import com.didi.sdk.business.view.dialog.kf.center_style.KfNoticeDialogFactory
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterceptDialogTest {
    @get:Rule
    val pages = Pages

    private val activity = Pages.start(FragmentActivity::class.java).get()

    private fun info(countdownMillis: Long = 0) = DialogServiceProvider.DialogInfo.Builder()
        .title("Notice").content("Go <a href=\"https://h5.test/rule\">rules</a>").countdownMillis(countdownMillis)
        .addButton(DialogButtonInfo.Builder().text("OK").highlight(true).build())
        .addButton(DialogButtonInfo.Builder().text("Later").build())
        .build()

    private fun show(factory: DialogServiceProvider.DialogFactory, info: DialogServiceProvider.DialogInfo): DialogFragment {
        val dialog = factory.create(info)
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun text(dialog: DialogFragment, id: Int): TextView = dialog.requireView().findViewById(id)!!

    @Test
    fun eachFactoryShowsTheInfoAndHandsClicksToTheListener() {
        for (factory in listOf(HHDialogFactory(), HHNoticeDialogFactory(), KfDialogFactory(), KfNoticeDialogFactory())) {
            val clicked = mutableListOf<String>()
            val dialog = show(factory, info())
            (dialog as AbsDialogFragment).onButtonClickListener =
                DialogServiceProvider.OnButtonClickListener { clicked.add(it.text) }
            assertEquals("Notice", text(dialog, R.id.title).text.toString())
            assertEquals("Go rules", text(dialog, R.id.content).text.toString())
            assertEquals("OK", text(dialog, R.id.first_button).text.toString())
            text(dialog, R.id.first_button).performClick()
            assertEquals(listOf("OK"), clicked)
            if (dialog is KfTextView.OnLinkClickListener) {
                val content = text(dialog, R.id.content)
                (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
                assertEquals("https://h5.test/rule", shadowOf(activity).nextStartedActivity.dataString)
            }
            dialog.dismissAllowingStateLoss()
        }
    }

    @Test
    fun hhBottomDialogCountsDownOnItsFirstButtonThenCloses() {
        val dialog = show(HHDialogFactory(), info(countdownMillis = 3000))
        assertEquals("OK（3s）", text(dialog, R.id.first_button).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("OK（2s）", text(dialog, R.id.first_button).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun dialogsShowingWhenTheirPageIsRecreatedClose() {
        val page = Pages.start(FragmentActivity::class.java)
        val factories = listOf(HHDialogFactory(), HHNoticeDialogFactory(), KfDialogFactory(), KfNoticeDialogFactory())
        val withCheckBox = InterceptDialogWithCheckBox(info()).apply {
            setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
                override fun onViewInit(dialog: InterceptDialogWithCheckBox) {}
            })
        }
        for (dialog in factories.map { it.create(info()) } + listOf(BlockNavDialog(info()), withCheckBox, OrderGrabFailDialog(info()))) {
            dialog.show(page.get().supportFragmentManager, null)
        }
        shadowOf(Looper.getMainLooper()).idle()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), page.get().supportFragmentManager.fragments)
    }
}
