package com.didi.sdk.business.core.statedetection

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHeadIconViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.StrongButtonViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentyhwnex.NetWorkBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentymlftd.LocationBlockViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.hundredtwentyydejbexd.DriverListenStatusLimitViewBinder
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.business.core.statedetection.viewmodel.StrongInfoType
import com.google.gson.Gson
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The detection page: runs the check (StateDetectViewModel) and, once its result comes by push, shows the blocking
 * notes it carries (its extra) and, when it asks for them (flag 1), the cyborg orders and the hot places near;
 * no answer in 20 s or a failed check shows so.
 */
class StateDetectionActivity : FragmentActivity() {
    private val adapter = MultiTypeAdapter()
    private lateinit var viewModel: StateDetectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_state_detection_activity)
        val state = findViewById<TextView>(R.id.tx_state)
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.register(CommonHeadIconBean::class.java, CommonHeadIconViewBinder())
        adapter.register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
        // a note's id names its block: 2 location, 3 listening limit, any other an account note with its button
        adapter.register(StateDetectBean.StrongInfo::class.java)
            .to(StrongButtonViewBinder(this), LocationBlockViewBinder(), DriverListenStatusLimitViewBinder())
            .withLinker { _, info -> if (info.id == 2) 1 else if (info.id == 3) 2 else 0 }
        adapter.register(StateDetectSelectorOrderListResponse.Data::class.java, CommonCyborgOrderViewBinder(this))
        adapter.register(StateDetectHotMapRecommendResponse.RecommendData::class.java,
            CommonHotMapRecommendViewBinder(this) { place, position -> LogService.getInstance().info(TAG, "hot place $position: ${place?.name}") })

        viewModel = ViewModelProvider(this).get(StateDetectViewModel::class.java)
        StateDetectPushListener.viewModel = viewModel
        viewModel.stateDetectData.observe(this) { viewModel.requestCyborgOrderAndHotMapRecommend(it.flag == 1) }
        viewModel.stateDetectStatus.observe(this) { status ->
            state.text = when (status) {
                StatusResult.Loading -> getString(R.string.hh_state_detection_detecting)
                StatusResult.Timeout -> getString(R.string.hh_state_detection_timeout)
                else -> null
            }
            when (status) {
                StatusResult.Error -> show(listOf(StateDetectNoNet(getString(R.string.hh_state_detection_no_net_title),
                    getString(R.string.hh_state_detection_no_net_content))))
                StatusResult.Success -> show(strongInfos() + listOfNotNull(viewModel.stateDetectCommonData.value?.orderList,
                    viewModel.stateDetectCommonData.value?.hotMapRecommend))
                else -> Unit
            }
        }
        viewModel.startLoading()
        viewModel.startDetect()
    }

    private fun strongInfos(): List<StateDetectBean.StrongInfo> =
        viewModel.stateDetectData.value?.extra?.let { Gson().fromJson<List<StateDetectBean.StrongInfo>>(it, StrongInfoType().type) }
            ?: emptyList()

    private fun show(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        if (StateDetectPushListener.viewModel === viewModel) {
            StateDetectPushListener.viewModel = null
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "StateDetectionActivity"
    }
}
