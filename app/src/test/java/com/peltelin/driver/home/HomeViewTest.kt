package com.peltelin.driver.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.setting.SettingActivity
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {

    @After
    fun clear() = signOut()

    /** An unregistered driver's home is the registration page the index menu names. */
    @Test
    fun unregisteredShowsTheRegistrationPage() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        waitUntil { home.supportFragmentManager.findFragmentByTag("page_web") != null }
        val page = home.supportFragmentManager.findFragmentByTag("page_web") as HybridFragment
        assertTrue(page.requireArguments().getString(HybridFragment.KEY_URL)!!.endsWith("/driver/register.html"))
        started.pause().stop().destroy()
    }

    /** A registered driver's home is the home fragment, its list filled from the index menu. */
    @Test
    fun registeredShowsTheHomeList() {
        signIn()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        waitUntil { home.findViewById<RecyclerView?>(R.id.home_list)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(HomeFragment::class.java, home.supportFragmentManager.findFragmentByTag("hh_v2_home")!!.javaClass)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.home_list).adapter!!.getItemViewType(0))
        started.pause().stop().destroy()
    }

    /** The personal centre's tools open their links: "设置" the settings page, a web tool its page in the web container. */
    @Test
    fun drawerToolsOpenTheirLinks() {
        signIn()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        EventBus.getDefault().post(HomeView.ShowPersonalCenterMsg())
        val tools = home.findViewById<RecyclerView>(R.id.home_v2_drawer_content)
        val tool = { name: String ->
            tools.measure(1080, 1920)
            tools.layout(0, 0, 1080, 1920)
            (0 until tools.childCount).map { tools.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.content).text.toString() == name }
        }
        waitUntil { tool("设置") != null }
        tool("设置")!!.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tool("我的钱包")!!.performClick()
        val page = shadowOf(home).nextStartedActivity
        assertTrue(page.dataString!!.endsWith("/wallet/index.html"))
        assertEquals(HybridActivity::class.java.name, home.packageManager.resolveActivity(page, 0)!!.activityInfo.name)
        started.pause().stop().destroy()
    }
}
