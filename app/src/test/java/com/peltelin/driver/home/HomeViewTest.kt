package com.peltelin.driver.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse
import com.didi.unifylogin.store.LoginStore
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Before
    fun storage() = KVStorageService.getInstance().init(
        KVStorageConfig.Builder().setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())

    @After
    fun clear() {
        LoginStore.getInstance().clear()
        HomeRepository.cancelAllRequest()
    }

    /** An unregistered driver's home is the registration page the index menu names. */
    @Test
    fun unregisteredShowsTheRegistrationPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home.supportFragmentManager.findFragmentByTag("page_web") != null }
        val page = home.supportFragmentManager.findFragmentByTag("page_web") as HybridFragment
        assertTrue(page.requireArguments().getString(HybridFragment.KEY_URL)!!.endsWith("/driver/register.html"))
    }

    /** A registered driver's home is the home fragment, its list filled from the index menu. */
    @Test
    fun registeredShowsTheHomeList() {
        LoginStore.getInstance().saveLoginResponse(BaseLoginSuccessResponse().apply { ticket = "t-home" }, null)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { home.findViewById<RecyclerView?>(R.id.home_list)?.adapter?.itemCount ?: 0 > 0 }
        val page = home.supportFragmentManager.findFragmentByTag("hh_v2_home")!!
        assertEquals(HomeFragment::class.java, page.javaClass)
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        assertEquals(0, list.adapter!!.getItemViewType(0))
    }
}
