package com.didi.sdk.business.core.hotmap

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.NavigationServiceProvider
import com.didi.sdk.business.core.hotmap.adapter.RecommendCardViewHolder
import com.didi.sdk.business.core.hotmap.adapter.RecommendListHost
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.statedetection.net.StateDetectRemoteBiz
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** The hot-map page: the news banner and top card (dHeatMapInfo), the hot places near (dHeatMapRecommend) under their
 * title; a place's card navigates there. */
class HotMapActivity : FragmentActivity(), RecommendCardViewHolder.Callback {
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_hotmapv2_activity)
        val adapter = RecommendListHost().RecommendListAdapter(this)
        findViewById<RecyclerView>(R.id.rv_recommend_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        scope.launch {
            val info = runCatching { StateDetectRemoteBiz().requestHotMapInfo().data }.getOrNull()
            val head = listOfNotNull(info?.topBanner?.let { KFPanelInfo.MultiItem(KFPanelInfo.TYPE_BROADCAST, it) },
                info?.extInfo?.let { KFPanelInfo.MultiItem(KFPanelInfo.TYPE_TOP_CARD, it) })
            adapter.items = head
            runCatching { RecommendListResponse(StateDetectRemoteBiz().requestHotMapRecommend()) }
                .onSuccess { response ->
                    adapter.items = head + KFPanelInfo.MultiItem(KFPanelInfo.TYPE_RECOMMEND_TITLE, null) +
                        response.cards.map { KFPanelInfo.MultiItem(KFPanelInfo.TYPE_RECOMMEND_CARD, it) }
                }
                .onFailure { LogService.getInstance().warn("HotMapActivity", "no recommendations: ${it.message}") }
        }
    }

    override fun onRecommendCardClick(destination: MapServiceProvider.Destination) {
        NavigationServiceProvider.getInstance().startNavigation(this, destination)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
