/*
 * A panel button that switches between an online look (with a label to end, a dimmed background
 * and a running animation) and an offline look (with a label to start). In init it registers with
 * three sources: the host FragmentActivity's lifecycle, the online-state service listener and a
 * broadcast receiver. onDestroy removes all three registrations. On every resume it reads the
 * current online state to pick a look, and the onStartOff and onEndOff callbacks and the
 * link-online broadcast switch the look in between. Clicks on the inner button are passed to
 * ControlPanelOnClickListener and tracked according to the state before the click.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.home.status.HomeStatus
import com.didi.sdk.business.core.modesettings.api.ModeSettings
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.home.main.homepage.component.controlpanelcomp.presenter.ControlPanelOnClickListener
import kotlinx.android.synthetic.main.hh_home_layout_home_v2_control_n_panel.*

class HomeV2ControlPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver, OnlineStateBusinessServiceProvider.OnlineStateListener {

    // Handles only the "action_link_state_online" action. If the service reports online, it reuses
    // onStartOff with false and no extras, so the redraw, the tracking and the status update match
    // a listener callback. If the service reports offline, nothing changes.
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_link_state_online" -> {
                    val isOnline = OnlineStateBusinessService.getInstance().isOnline
                    if(isOnline){
                        onStartOff(false, null)
                    }
                }
            }
        }
    }

    // Kept so that onDestroy removes the observer from the same lifecycle it was added to.
    private val _lifecycle: Lifecycle
    private lateinit var animLayout: StartOffAnimView
    private var isFirstShow = true

    init {
        // The inflate must come first, because findViewById here and the synthetic views in the
        // show methods depend on these children.
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_control_n_panel, this, true)
        var view = findViewById<LinearLayout>(R.id.home_v2_btn)
        view.setOnClickListener(this)
        animLayout = findViewById(R.id.home_v2_anim_view)

        isFocusable = true
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        // Any context that is not a FragmentActivity throws here, before the lifecycle, service or
        // broadcast registrations happen.
        var parent: Any = context
        if (parent !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.".toString())
        }
        _lifecycle = parent.lifecycle
        _lifecycle.addObserver(this)
        OnlineStateBusinessService.getInstance().addListener(this)
        BroadcastHelper.registerReceiver(mReceiver, "action_link_state_online")
        // Clicks on the panel itself also reach onClick, but they do nothing there because only
        // the home_v2_btn id is handled.
        setOnClickListener(this)
        isFirstShow = false
    }

    // The online state is read before the click is delegated, so the tracked event reflects the
    // state at the moment of the click: online tracks stop listening, offline tracks start
    // listening.
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.home_v2_btn) {
            var isOnline = OnlineStateBusinessService.getInstance().isOnline
            ControlPanelOnClickListener.onClick(view)
            if (isOnline) {
                HomeTracker.Track.trackStopListening("home")
            } else {
                HomeTracker.Track.trackStartListening("home")
            }
        }
    }

    // init sets neither look, so until the first resume the panel shows whatever the layout
    // defines.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (OnlineStateBusinessService.getInstance().isOnline) {
            showEndOffBtn()
        } else {
            showStartOffBtn()
        }
    }

    // Stops the animation and undoes every registration made in init.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        animLayout.stopAnim()
        _lifecycle.removeObserver(this)
        OnlineStateBusinessService.getInstance().removeListener(this)
        BroadcastHelper.unregisterReceiver(mReceiver)
    }

    // The main label uses the destination wording only when the ModeSettings config has a
    // non-empty destination; otherwise it uses the plain listening wording.
    private fun showEndOffBtn() {
        home_v2_btn_sub_text.visibility = View.VISIBLE
        home_v2_btn_bg_view.alpha = 0.12f
        home_v2_btn_sub_text.text = resources.getString(R.string.hh_home_main_click_to_end_off)
        var config = ModeSettings.getInstance().config
        home_v2_btn_text.text = if (StringUtils.isEmpty(config.destination)) {
            resources.getString(R.string.hh_home_main_control_panel_listening)
        } else {
            resources.getString(R.string.hh_home_main_destination_listening)
        }
        home_v2_btn_text.setTextColor(ResourceUtils.getColor(R.color.main_color))
        animLayout.startAnim()
    }

    private fun showStartOffBtn() {
        // GONE removes the sub text from the layout entirely instead of only hiding it.
        home_v2_btn_sub_text.visibility = View.GONE
        home_v2_btn_text.text = context.resources.getString(R.string.hh_home_main_control_panel_start_off)
        home_v2_btn_text.setTextColor(ResourceUtils.getColor(R.color.color_white))
        animLayout.stopAnim()
    }

    /**
     * listener
     */
    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        // onStartOff and onEndOff both redraw the panel, track the change and set the same
        // HomeStatus value of 32.
        showEndOffBtn()
        HomeTracker.Track.trackListeningOn("home")
        HomeStatus.setStatus(32)
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        // Mirrors onStartOff, but with the offline look and the listening-off tracking event.
        showStartOffBtn()
        HomeTracker.Track.trackListeningOff("home")
        HomeStatus.setStatus(32)
    }
}
