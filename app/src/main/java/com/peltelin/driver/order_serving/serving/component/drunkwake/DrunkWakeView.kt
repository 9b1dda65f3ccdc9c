/*
 * Shows a banner for the current order when a matching push arrives, and hides it after a while.
 * While the view is attached, a push listener reads the push's order id and, if it matches the
 * cached current order, sends a request for info. A successful response with data shows the view,
 * fills its title and button, and starts a five-minute hide timer. An empty response or an error
 * hides it. A click opens the returned url as an H5 page. Detaching removes the listener, cancels
 * any request that was started, and drops the pending hide.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.H5Options
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.hundredtwentyydejbexd.CommonDiPushListener
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.foundation.tools.TextViewHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.util.OrderUtils
import org.json.JSONObject

class DrunkWakeView : FrameLayout, View.OnClickListener {
    private var mData: DrunkWakeInfo.Data? = null
    private var mOid: String? = null

    /**
     * Stays null until getDrunkWakeInfo runs, so detaching cancels a request only after one was
     * started.
     */
    private var currentRequestTag: Any? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_trip_drunk_wake, this, true)
        setOnClickListener(this)
    }

    /**
     * The push listener is registered only while attached, so a view that is off screen gets no
     * pushes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DiPushManager.addListener(mPushListener)
    }

    override fun onDetachedFromWindow() {
        // Unregister first so no new push starts a request while teardown runs.
        DiPushManager.removeListener(mPushListener)
        val tag = currentRequestTag
        if (tag != null) {
            NetRequestManager.getInstance().cancel(tag)
        }
        removeCallbacks(mDismissRunnable)
        super.onDetachedFromWindow()
    }

    fun getDrunkWakeInfo(oid: String) {
        DrunkWakeBiz.requestDrunkWakeInfo(oid, mCallBack)
        currentRequestTag = Unit
    }

    /**
     * 解析push中的orderId
     */
    fun getPushOid(msg: String?): String? {
        // Returns null for a missing message, unparsable JSON, an empty oid, or an oid that is not
        // the current order. Parse exceptions are swallowed into that null.
        if (msg == null) {
            return null
        }
        var orderId: String? = null

        try {
            val jsonObject = JSONObject(msg)
            val cache = OrderServingService.getInstance().orderCache
            val curOid = cache.currentOid
            val pushOid = jsonObject.optString("oid")

            // Example: a push with "oid" A while the cached current oid is B returns null, so
            // nothing is requested.
            if (!OrderUtils.isEmpty(pushOid) && pushOid == curOid) {
                orderId = pushOid
            }

        } catch (e: Exception) {

        }

        return orderId
    }

    /**
     *刷新View
     */
    fun updateView(result: DrunkWakeInfo.Data) {
        val tvTitle = findViewById<KfTextView>(R.id.drunk_wake_tv)
        TextViewHelper.setText(tvTitle, result.title)

        val tvBtn = findViewById<KfTextView>(R.id.drunk_wake_btn)
        TextViewHelper.setText(tvBtn, result.buttonText)

        // Clearing first means each new response restarts the five-minute countdown instead of
        // queuing several hides.
        removeCallbacks(mDismissRunnable)
        postDelayed(mDismissRunnable, DEFAULT_DISMISS_TIME)

        // mOid was set by the push listener before the request, so this tracks the order that
        // triggered it.
        com.peltelin.driver.order_serving.track.ServingTrack.trackDrunkWakeShow(mOid)
    }

    private val mPushListener: CommonDiPushListener = object : CommonDiPushListener {
        override fun onReceived(str: String?) {
            val orderId = getPushOid(str)

            if (orderId != null) {
                // Stored before the request so the show and click tracking refer to this order.
                mOid = orderId
                getDrunkWakeInfo(orderId)
            }
        }

        // message type this listener handles
        override fun getTargetMsgType(): Int {
            return 2089
        }
    }

    private val mCallBack: NetRequestCallback<DrunkWakeInfo?> = object : NetRequestCallback<DrunkWakeInfo?> {
        override fun onReceiveResponse(str: String?, drunkWakeInfo: DrunkWakeInfo?) {
            onInfoReceived(str, drunkWakeInfo)
        }

        fun onInfoReceived(str: String?, drunkWakeInfo: DrunkWakeInfo?) {
            val data = drunkWakeInfo?.data

            // Only a response that carries data makes the view visible; a response without data
            // hides it.
            if (data != null) {
                visibility = VISIBLE
                mData = data
                updateView(data)
            } else {
                visibility = GONE
            }

            LogService.getInstance().log("DrunkWakeView->requestDrunkWakeInfo onReceiveResponse")
        }

        override fun onReceiveError(str: String?, baseNetResponse: BaseNetResponse?) {
            // Failed requests hide the banner rather than leave stale content.
            visibility = GONE
            LogService.getInstance().log("DrunkWakeView->requestDrunkWakeInfo onReceiveError")
        }
    }

    override fun onClick(v: View?) {
        // Clicks do nothing until a response with a non-empty url has been stored; the click is
        // tracked only in that case.
        if(!OrderUtils.isEmpty(mData?.url)){
            mData?.url?.let {
                H5Router.getInstance().openPage(context, it, H5Options.Params.Builder().setFlag(1).build())
            }
            com.peltelin.driver.order_serving.track.ServingTrack.trackDrunkWakeClick(mOid)
        }
    }

    private val mDismissRunnable = Runnable { visibility = GONE }

    companion object {
        private const val TAG = "DrunkWakeView->"
        /**
         * 5 * 60 * 1000 = 300000 ms, five minutes.
         */
        private const val DEFAULT_DISMISS_TIME: Long = 5 * 60 * 1000
    }
}
