/*
 * Hosts the home screen in a FrameLayout, putting either a web page fragment or the native home
 * fragment into R.id.home_page, chosen from the driver info in the shared HomeViewModel's page
 * data. The view must be built with a FragmentActivity, whose fragment manager, lifecycle and
 * ViewModel store it uses. While attached, it observes that lifecycle and the default EventBus. On
 * start it refreshes data, prepares popup banners and shows a pending drawer; on destroy it
 * releases the drawer and cancels banners. A posted ShowPersonalCenterMsg opens the personal
 * center drawer.
 */
package com.peltelin.driver.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.home.api.HomeBusinessService
import com.didi.sdk.business.core.home.component.widgets.person.PersonalCenterDrawer
import com.didi.sdk.foundation.hybrid.HybridFragmentFactory
import com.didi.sdk.foundation.hybrid.view.HybridView
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.component.mainview.widgets.title.HomeV2TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val fragmentManager: FragmentManager
    private val lifecycle: Lifecycle
    private val personalCenterDrawer: PersonalCenterDrawer
    private val viewModel: HomeViewModel
    private var currentPage: Fragment? = null

    init {
        // Any context that is not itself a FragmentActivity, such as a wrapper around one, makes
        // construction throw.
        when (context) {
            is FragmentActivity -> {
                fragmentManager = context.supportFragmentManager
                lifecycle = context.lifecycle
            }
            else -> throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_activity_view, this, true)
        // Scoped to the activity, so every caller in that activity gets the same HomeViewModel
        // instance.
        viewModel = ViewModelProvider(context).get(HomeViewModel::class.java)

        // Bound to the activity's lifecycle rather than this view's attachment, and run again on
        // each pageData emission.
        viewModel.pageData.observe(context, Observer { response ->
            val driverInfo = response?.driverInfo
            driverInfo?.let {
                it.titleImgUrl?.let { url ->
                    ImageLoader.load(findViewById<NetImageView>(R.id.logo_view), url, callback = object : ImageLoader.Callback {
                        // A null drawable counts as a failure, so the default icon is set and true
                        // is returned.
                        override fun onLoadSuccess(drawable: Drawable?) = if (drawable == null) onLoadFailed() else false
                        override fun onLoadFailed(): Boolean {
                            findViewById<NetImageView>(R.id.logo_view).setImageResource(R.drawable.ic_home_icon)
                            return true
                        }
                    })
                }
            }
            when {
                // Only regStatus 0 shows the web page with regUrl; any other status, or missing
                // driver info, shows the native home page.
                driverInfo?.regStatus == 0 -> showPage(TAG_WEB, driverInfo.regUrl)
                else -> showPage(TAG_V2_HOME)
            }
        })

        personalCenterDrawer =
                PersonalCenterDrawer(context, findViewById(R.id.home_v2_drawer_layout_view), findViewById(R.id.home_v2_drawer_content), R.id.home_v2_drawer_content)
        personalCenterDrawer.setCallback(object : PersonalCenterDrawer.Callback2 {

            override fun onFinish() {
                EventBus.getDefault().post(HomeV2TitleView.TitleMsgGuidePopStatus(true))
            }
        })
    }

    override fun onAttachedToWindow() {
        // Lifecycle callbacks and bus messages reach this view only between attach and detach.
        lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private fun showPage(pageTag: String, url: String? = null) {
        // An existing fragment with this tag is reused, so url only matters the first time a page
        // is created.
        val pageFragment = fragmentManager.findFragmentByTag(pageTag) ?: createPage(pageTag, url)
        // Repeated emissions that pick the same page cause no new transaction.
        if (pageFragment != currentPage) {
            fragmentManager.beginTransaction().also { transaction ->
                pageFragment?.let { transaction.replace(R.id.home_page, it, pageTag) }
                // If no fragment was created, an empty transaction is still committed and
                // currentPage becomes null.
                transaction.commitAllowingStateLoss()
                (pageFragment as? HybridView)?.onPageShow()
            }
            currentPage = pageFragment
        }
    }

    /**
     * create any page via tag
     * @param tag see [TAG_WEB]...
     * @return new created fragment
     */
    private fun createPage(tag: String, url: String? = null): Fragment? {
        val fragment = when (tag) {
            // The unchecked cast throws if the factory does not return a Fragment.
            TAG_WEB -> HybridFragmentFactory.create(url) as Fragment
            // May be null, in which case no page is put in place.
            TAG_V2_HOME -> HomeBusinessService.getInstance().homeFragment
            else -> throw IllegalStateException("Unknown type of home page.($tag)")
        }
        fragment?.let {
            // Existing arguments are kept and only gain the tag entry.
            if (it.arguments == null) {
                it.arguments = bundleOf(KEY_TAG to tag)
            } else {
                it.arguments!!.putString(KEY_TAG, tag)
            }
        }
        return fragment
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The home event is tracked only when the drawer reports it should be.
        if (personalCenterDrawer.shouldTrackShow()) {
            OmegaTracker.getInstance().trackEvent("home")
        }
        viewModel.refreshAll()
        // the popup banners show once no running order is found
        HomeBanner.prepareShow(bannerCallback)
        // A drawer show that was deferred earlier happens on the next start.
        if (personalCenterDrawer.hasPendingShow) {
            personalCenterDrawer.show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        personalCenterDrawer.release()
        HomeBanner.cancelShow()
    }

    /**
     * Initialised after the init block runs, but only read in onStart, which comes after
     * construction.
     */
    private val bannerCallback = object : HomeBanner.Callback {
        override val context: Context get() = this@HomeView.context
        override val fragmentManager: FragmentManager get() = this@HomeView.fragmentManager
        override fun onFail() {}
        override fun onDismiss() {}
        override fun onSucceed() {}
    }

    /**
     * Delivered on the main thread, so the drawer is opened there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCenter(msg: ShowPersonalCenterMsg) {
        personalCenterDrawer.open()
    }

    class ShowPersonalCenterMsg

    companion object {
        /**
         * Argument key under which createPage stores each page's tag.
         */
        private const val KEY_TAG = "tag"
        private const val TAG_WEB = "page_web"
        private const val TAG_V2_HOME = "hh_v2_home"
    }
}
