package com.peltelin.driver.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.peltelin.driver.startpage.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun postsAnImmutableNotificationThatOpensTheStartPage() {
        NotificationHelper().apply { createChannel() }.showNotification("Peltelin", "A new order", StartActivity::class.java, false, 7)
        val notification = shadowOf(manager).getNotification(7)
        assertEquals("A new order", shadowOf(notification).contentText)
        val pending = shadowOf(notification.contentIntent)
        assertTrue(pending.isActivity && pending.isImmutable)
        assertEquals(StartActivity::class.java.name, pending.savedIntent.component!!.className)
        assertEquals(0, notification.flags and Notification.FLAG_NO_CLEAR)
    }
}
