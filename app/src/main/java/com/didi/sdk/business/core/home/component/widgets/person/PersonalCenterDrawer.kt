package com.didi.sdk.business.core.home.component.widgets.person

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.model.DInfoResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.onehybrid.util.FusionWebUtil
import com.peltelin.driver.SchemeManager

/**
 * The personal centre: a drawer over the home page (the view contentId of drawerLayout) listing the driver's tools
 * (SidebarAdapter), asked of the server each time it opens; a tap on a tool opens its link as the app opens links.
 */
class PersonalCenterDrawer(
    private val activity: FragmentActivity,
    private val drawerLayout: DrawerLayout,
    content: RecyclerView,
    private val contentId: Int,
) : DrawerLayout.SimpleDrawerListener(), NetRequestCallback<DInfoResponse> {

    interface Callback2 {
        /** The drawer closed. */
        fun onFinish()
    }

    private val adapter = SidebarAdapter()
    private var callback: Callback2? = null

    /** An open asked for while the home was not started: shown when it starts. */
    var hasPendingShow = false
        private set

    init {
        content.layoutManager = LinearLayoutManager(activity)
        content.adapter = adapter
        adapter.onItemClickListener = { tool ->
            tool.mToolLink?.let { SchemeManager.getInstance().openScheme(activity, if (FusionWebUtil.isWebUrl(it)) 0 else 1, it, null) }
        }
        drawerLayout.addDrawerListener(this)
    }

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    /** The home page counts as shown while the drawer does not cover it. */
    fun shouldTrackShow() = !drawerLayout.isDrawerOpen(drawerView())

    fun open() {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) show() else hasPendingShow = true
    }

    fun show() {
        hasPendingShow = false
        drawerLayout.openDrawer(drawerView())
        NetRequestManager.getInstance().sendRequest(RequestBuilder.Builder()
            .baseUrl(RequestEnvService.getInstance().host)
            .apiName("dInfo/index")
            .param("token", DriverInfoService.getInstance().token.orEmpty())
            .build(), this)
    }

    fun release() {
        drawerLayout.removeDrawerListener(this)
        callback = null
    }

    override fun onDrawerClosed(drawerView: View) {
        callback?.onFinish()
    }

    override fun onReceiveResponse(requestId: String?, value: DInfoResponse?) {
        if (value?.errno == 0) adapter.setData(value.driverTools)
    }

    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
    }

    private fun drawerView(): View = drawerLayout.findViewById(contentId)
}
