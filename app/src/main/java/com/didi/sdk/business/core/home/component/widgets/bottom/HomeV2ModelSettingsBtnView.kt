/*
 * A bottom-bar button that opens mode settings and manages its own visibility. The observed
 * Boolean can show or hide it. The online-state start-off callback and the link-online broadcast
 * only ever make it visible, and the broadcast does so only if the service reports online. The
 * listener and receiver are registered on attach and removed on detach, so they act only while the
 * view is in a window.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTrack
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.foundation.tools.resString
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.business.core.modesettings.api.ModeSettings

class HomeV2ModelSettingsBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HomeV2BottomBtn(context, attrs, defStyleAttr), View.OnClickListener, LifecycleObserver,
        Observer<Boolean>, OnlineStateBusinessServiceProvider.OnlineStateListener {

    // The click listener is fixed to this view; external listeners are rejected.
    @Throws(UnsupportedOperationException::class)
    override fun setOnClickListener(l: View.OnClickListener?) {
        throw UnsupportedOperationException("")
    }

    init {
        // This calls super because the override above throws, so calling setOnClickListener(this)
        // here would fail during construction.
        super.setOnClickListener(this)
        refresh(R.drawable.hh_home_ic_mode_setting, resString(R.string.hh_home_mode))
    }

    override fun onClick(v: View?) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        HomeTrack.BottomBtn.modeSettingsClick()
        ModeSettings.getInstance().showModeSettings(2)
    }

    /**
     * A null value is ignored and the current visibility stays. GONE, rather than INVISIBLE, also
     * frees the button's layout space.
     */
    override fun onChanged(showFlag: Boolean?) {
        if (showFlag != null) {
            visibility = if (showFlag) View.VISIBLE else View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        OnlineStateBusinessService.getInstance().addListener(this)
        registerBroadCastReceiver()
        // This raises the button in its parent's child order so it draws above its siblings.
        bringToFront()
    }

    override fun onDetachedFromWindow() {
        OnlineStateBusinessService.getInstance().removeListener(this)
        unRegisterBroadCastReceiver()
        super.onDetachedFromWindow()
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        visibility = View.VISIBLE
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
    }

    /**
     * Declared after init, but read only in onAttachedToWindow, which runs after construction
     * finishes, so the field is already set when it is first used.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("action_link_state_online" == intent.action) {
                val receiverIsOnline = OnlineStateBusinessService.getInstance().isOnline
                if (receiverIsOnline) {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun registerBroadCastReceiver() {
        BroadcastHelper.registerReceiver(mReceiver, "action_link_state_online")
    }

    /**
     * runCatching swallows any exception thrown while unregistering. It returns null on failure
     * and Unit on success, so detaching never throws from here.
     */
    private fun unRegisterBroadCastReceiver(): Unit? = runCatching {
        BroadcastHelper.unregisterReceiver(mReceiver)
    }.getOrNull()

}
