package com.peltelin.driver.home

import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
