package com.peltelin.driver.home

import com.peltelin.driver.Pages
import org.junit.Rule
import standin.Backend
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.setting.SettingActivity
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.foundation.hybrid.view.HybridActivity
import android.view.View
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.hundredtwentymlftd.AppInfoManager
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginSdk
import com.didi.sdk.business.core.home.msg.HHHomeMsgManager
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.push.PushClient
import com.didi.unifylogin.entrance.LoginPages
import com.didi.unifylogin.store.LoginStore
import com.peltelin.driver.R
import com.peltelin.driver.home.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Passport

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {
    @get:Rule
    val pages = Pages

    @After
    fun clear() = signOut()

    /**
     * A signed-out driver's home is the home with its title (the index menu names nobody): the title shows the terms,
     * then the sign-in page, where a wrong code gets the page's error and the code sent signs in; the home is then
     * the signed-in driver's (the title opens the personal centre with the driver's tools), whose ticket AppInfo answers.
     */
    @Test
    fun theTitleSignsInASignedOutDriver() {
        KVStorageService.getInstance().init(KVStorageConfig.Builder()
            .setApplication(RuntimeEnvironment.getApplication()).setStorageMode(1).build())
        Passport.markRegistered("13800000024")
        val started = Pages.start(MainActivity::class.java)
        val home = started.get()
        waitUntil { home.findViewById<View?>(R.id.personal_center_btn) != null }
        home.findViewById<View>(R.id.personal_center_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree)!!.performClick()
        val login = LoginPages.open(shadowOf(home).nextStartedActivity)
        started.pause().stop()
        LoginPages.type(login, com.didi.unifylogin.R.id.login_phone, "13800000024")
        LoginPages.typeCode(login, "13800000024")
        LoginPages.type(login, com.didi.unifylogin.R.id.login_code, "00000")
        LoginPages.submit(login)
        LoginPages.until("the wrong code's error") { LoginPages.error(login) == "验证码错误" }
        LoginPages.logIn(login, "13800000024")
        waitUntil { DriverInfoService.getInstance().driverId.isNotEmpty() }

        started.restart().resume()
        Thread.sleep(1000) // the title ignores a click within 1 s of any other (DoubleClickUtil's real clock)
        home.findViewById<View>(R.id.personal_center_btn).performClick()
        val drawer = home.findViewById<RecyclerView>(R.id.home_v2_drawer_content)
        waitUntil { drawer.adapter!!.itemCount > 0 }
        assertEquals(3, drawer.adapter!!.itemCount)
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(LoginStore.getInstance().token, AppInfoManager.getInstance().token)
        assertTrue(AppInfoManager.getInstance().token.isNotEmpty())
        DriverLoginSdk.logout(home)
    }

    /**
     * From the start, a driver not yet registered signs in from the title and gets the registration page; once
     * registered, the same home, shown again, is the home list with the city's jingang cards.
     */
    @Test
    fun aNewDriverGetsTheRegistrationPageThenTheHomeList() {
        val started = startToTheHome()
        signInFromTheTitle(started, "13800000031")
        val home = started.get()
        waitUntil { home.supportFragmentManager.findFragmentByTag("page_web") != null }
        val page = home.supportFragmentManager.findFragmentByTag("page_web") as HybridFragment
        assertTrue(page.requireArguments().getString(HybridFragment.KEY_URL)!!.endsWith("/driver/register.html"))
        Passport.markRegistered("13800000031")
        started.pause().stop().restart().resume()
        waitUntil { home.supportFragmentManager.findFragmentByTag("hh_v2_home") != null }
        assertEquals(HomeFragment::class.java, home.supportFragmentManager.findFragmentByTag("hh_v2_home")!!.javaClass)
        waitUntil { (jingangRow(home)?.childCount ?: 0) == 2 }
        assertEquals(2, jingangRow(home)!!.childCount)
    }

    /**
     * A registered driver signing in from the title of the start's home, its place known, gets the city's jingang
     * cards on that home; they stay after a pushed message and show for the next driver signed in there.
     */
    @Test
    fun aRegisteredDriverGetsTheJingangCardsOnTheHomeSignedInFrom() {
        Passport.markRegistered("13800000034")
        Passport.markRegistered("13800000036")
        allowLocation()
        val started = startToTheHome()
        placeAt(30.27, 120.15)
        signInFromTheTitle(started, "13800000034")
        val cards = { jingangRow(started.get())?.takeIf { it.visibility == View.VISIBLE }?.childCount ?: 0 }
        waitUntil { cards() == 2 }
        assertEquals(2, cards())
        val asked = Backend.seen("dIndexMenu").size
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeDriverMarketingMsg.value, """{"title":"Night bonus"}""")
        val list = started.get().findViewById<RecyclerView>(R.id.home_list)
        waitUntil { Backend.seen("dIndexMenu").size > asked && (0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) == 3 } && cards() == 2 }
        assertEquals(2, cards())
        DriverLoginSdk.logout(started.get())
        signInFromTheTitle(started, "13800000036")
        waitUntil { cards() == 2 }
        assertEquals(2, cards())
        HHHomeMsgManager.messages.clear()
    }

    /** Messages pushed to a driver (a pay message too) are not shown to the next one signing in on the same home. */
    @Test
    fun theNextDriverDoesNotGetTheLastOnesMessages() {
        Passport.markRegistered("13800000032")
        Passport.markRegistered("13800000033")
        val started = startToTheHome()
        val home = started.get()
        signInFromTheTitle(started, "13800000032")
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeDriverMarketingMsg.value, """{"title":"Night bonus"}""")
        PushClient.getClient().receiveText(PushMessageType.kPushMessageTypeDriverMsgPayReq.value, """{"title":"Paid"}""")
        val list = { home.findViewById<RecyclerView?>(R.id.home_list)?.adapter }
        val cards = { list()?.let { adapter -> (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 3 } } }
        waitUntil { cards() == 2 }
        assertEquals(2, cards())
        DriverLoginSdk.logout(home)
        signInFromTheTitle(started, "13800000033")
        waitUntil { cards() == 0 }
        assertEquals(0, cards())
        HHHomeMsgManager.messages.clear()
    }

    /** A registered driver's home is the home fragment, its list filled from the index menu. */
    @Test
    fun registeredShowsTheHomeList() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
        waitUntil { home.findViewById<RecyclerView?>(R.id.home_list)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(HomeFragment::class.java, home.supportFragmentManager.findFragmentByTag("hh_v2_home")!!.javaClass)
        assertEquals(0, home.findViewById<RecyclerView>(R.id.home_list).adapter!!.getItemViewType(0))
    }

    /** The personal centre's tools open their links: "设置" the settings page, a web tool its page in the web container. */
    @Test
    fun drawerToolsOpenTheirLinks() {
        signIn()
        val home = Pages.start(MainActivity::class.java).get()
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
    }
}
