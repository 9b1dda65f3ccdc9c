/*
 * Reacts to network changes for the listen-assistant card, but only while the online-state service
 * reports online. When the network returns and the card is hidden, it hides the top view and the
 * normal card, then notifies home state 32. When the network is lost, it hides the card.
 */
package com.didi.sdk.business.core.home.component.widgets.listen

import android.view.View
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.home.HomeStateManager
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.tracklib.cache.network.INetworkManager

class NetworkListener(private val cardView: HomeV2ListenAssistantCardView) :
    INetworkManager.NetworkStateListener {
    override fun onAvailable() {
        // Nothing happens if the card is already visible or the service reports offline.
        if (!cardView.isListenCardVisible() && OnlineStateBusinessService.getInstance().isOnline) {
            // View changes are posted to the main thread, but the state notification below runs
            // right away on the calling thread, so it can happen before this block.
            Schedulers.postOnMainThread {
                cardView.findViewById<View>(R.id.listen_assistant_top_view).setVisibility(View.GONE)
                cardView.findViewById<View>(R.id.listen_card_normal).setVisibility(View.GONE)
            }
            //设置主页状态
            HomeStateManager.notifyState(32)
        }
    }

    override fun onUnavailable() {
        if (OnlineStateBusinessService.getInstance().isOnline) {
            cardView.hideListenCard()
        }
    }
}
