package com.lorretro.libdynamic.hundredtwentyhwnex

import android.app.Activity
import android.util.SparseArray
import com.peltelin.driver.Pages
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleManagerTest {
    @get:Rule
    val pages = Pages

    @Test
    fun reportsForegroundAndBackground() {
        val states = ArrayList<Boolean>()
        val observer = object : OnBackgroundObserver {
            override fun onActivityChanged(stack: SparseArray<String>, isBackground: Boolean) {
                states.add(isBackground)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // no activity of an earlier test's application left in the stack
        (ActivityLifecycleManager::class.java.getDeclaredField("stack").apply { isAccessible = true }.get(null) as SparseArray<*>).clear()
        ActivityLifecycleManager.init(app, observer)
        try {
            val controller = Pages.start(Activity::class.java)
            assertEquals(false, states.last())
            controller.pause().stop()
            assertEquals(true, states.last())
            controller.start()
            assertEquals(false, states.last())
        } finally {
            ActivityLifecycleManager.unregisterObserver(app, observer)
        }
    }
}
