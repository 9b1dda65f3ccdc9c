package com.peltelin.driver.order_serving.traveldetail

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.repository.TripInfoRepository
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.model.TripResponseHolder

/** The trip's detail of an order (params_oid): its status, from and to, and its price, as the trip info says. */
open class TravelDetailActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_travel_detail)
        val oid = intent.getStringExtra("params_oid") ?: return
        val text = findViewById<TextView>(R.id.travel_detail_order)
        TripInfoRepository().getTripInfo(oid, object : NetRequestCallback<NTripInfoResponse> {
            override fun onReceiveResponse(requestId: String?, value: NTripInfoResponse?) {
                if (isFinishing) return
                val detail = TripResponseHolder(value).travelDetail?.order_list?.firstOrNull { it.orderId == oid }?.order_detail
                text.text = if (detail == null) getString(R.string.hh_main_sub_psg_error)
                else "${detail.statusTitle}\n${detail.from} → ${detail.to}\n${detail.displayPrice}"
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                if (!isFinishing) text.setText(R.string.hh_main_sub_psg_error)
            }
        })
    }
}
