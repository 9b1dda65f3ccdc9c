package com.peltelin.driver.order_serving.broadorder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.BroadOrderPageService
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultDispatcher
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.tools.utils.DoubleClickUtil as ClickUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.view.RefuseResponseObserver
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderCardView

/**
 * The broadcast order page: the order in hand (not a serial one) on the serial card's views, grabbed or refused
 * through BroadOrderViewModel. A win goes to serving; a loss or a refusal shows its result dialog
 * (BroadOrderResultDispatcher) and the page closes with it. When the countdown ends, an assigned order is grabbed,
 * any other lapses.
 */
class BroadOrderActivity : FragmentActivity(), BroadOrderViewModel.CountDownListener {
    private lateinit var model: BroadOrderViewModel
    private lateinit var order: BroadOrder
    private lateinit var grabButton: BroadOrderButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cache = BroadOrderManager.getInstance().orderCache
        if (cache.order == null || cache.hasResult()) {
            finish()
            return
        }
        order = cache.order
        setContentView(R.layout.hh_main_serial_layout)
        findViewById<SerialOrderCardView>(R.id.serial_card).bindOrder(order)
        grabButton = findViewById(R.id.btn_confirm)
        grabButton.setState(2)
        grabButton.setOnClickListener { decide { model.grabOrder() } }
        findViewById<BroadOrderButton>(R.id.btn_cancel).apply {
            text = getString(R.string.hh_main_serial_refuse_text)
            setOnClickListener { decide { model.refuseOrder() } }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment) finish()
            }
        }, false)

        model = ViewModelProvider(this).get(BroadOrderViewModel::class.java)
        model.striveSucceedLiveData.observe(this) {
            if (it != null) {
                end()
                finish()
            }
        }
        for (lost in listOf(model.orderStrivedLiveData, model.orderCanceledApiLiveData, model.strivedFailedLiveData)) {
            lost.observe(this) { if (it != null) showLoss(it) }
        }
        model.orderCanceledPushLiveData.observe(this) {
            if (it != null && it.oid == order.mOid) showLoss(BroadOrderResultCancelled.convertStriveResult(it))
        }
        model.refuseSucceedLiveData.observe(this) {
            if (it != null) {
                end()
                BroadOrderResultDispatcher.showRefuseDialog(this, it)
            }
        }
        model.refuseFailedLiveData.observe(this, RefuseResponseObserver)
        model.startCountDown(order.mTWait, order.mTWaitDesc, DEFAULT_WAIT_SECONDS, this)
        if (order.shouldPlayTts()) {
            TtsPlayer.getInstance().play(order.mPlayTxt, 3)
        }
    }

    /** Whether the page shows the order in hand (its result has not come). */
    fun showsOrderInHand() = ::order.isInitialized && order.mOid == BroadOrderManager.getInstance().orderCache.order?.mOid

    /** The driver's choice: the countdown stops, the server decides. */
    private fun decide(choice: () -> Unit) {
        if (!ClickUtils.isFastDoubleClick()) {
            model.cancelCountDown()
            choice()
        }
    }

    private fun end() {
        model.cancelCountDown()
        model.clearCurrentOrder()
    }

    private fun showLoss(result: BroadOrderStriveResult) {
        end()
        BroadOrderResultDispatcher.showPkResultDialog(this, result)
    }

    override fun grabWaitTick(count: Long, desc: String?) {
        grabButton.text = getString(R.string.hh_broadorder_grab_template, count.toInt())
    }

    override fun grabWaitFinish() {
        if (order.isAssignOrder) {
            model.grabOrder()
        } else {
            end()
            finish()
        }
    }

    companion object {
        private const val DEFAULT_WAIT_SECONDS = 15
    }
}

/** Opens the order page for BroadOrderPageService, as a new task when no page is open; not again over itself. */
class BroadOrderPage : BroadOrderPageService.Provider {
    override fun open(context: Context) {
        if (context is BroadOrderActivity && context.showsOrderInHand()) {
            return
        }
        val intent = Intent(context, BroadOrderActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
