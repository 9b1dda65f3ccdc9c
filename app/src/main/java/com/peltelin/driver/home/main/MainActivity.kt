package com.peltelin.driver.home.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.app.processkill.Android14ExitAppUtil
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationController
import com.peltelin.driver.order_serving.serving.component.drunkwake.DrunkWakeView
import com.peltelin.driver.order_serving.serving.component.serial.SerialCardViewFactory
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.NavigationContext
import java.lang.ref.WeakReference

/** The home page of the app (the inner launcher): shows HomeView. */
class MainActivity : FragmentActivity(), NavigationContext {
    private val subPassengerInfo by lazy { SubPassengerInfoPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        home = WeakReference(this)
        Android14ExitAppUtil.entryAppHome(application)
        setContentView(HomeView(this))
        // The serving page is not in the program: the home holds the serial order card.
        serialCard.init(this, findViewById(android.R.id.content), null, null)
        // and the drunk passenger reminder, which listens for its push (2089) while shown
        addContentView(DrunkWakeView(this).apply { visibility = android.view.View.GONE },
            android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        // and the next passenger's bar, once a serial order is taken
        subPassengerInfo.setView(SubPassengerInfoView(this).also { addContentView(it, android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)) })
        subPassengerInfo.onCreatePage()
        BroadcastUtils.registerReceiver(destinationChange, "action_request_modify_destination")
    }

    // the passenger's destination change of the order in progress: a bar until the driver answers
    private var destinationBar: ModifyDestinationController? = null
    private val destinationChange = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val model = ModifyDestinationHelper.getResultModel(intent) ?: return
            if (OrderServingService.getInstance().orderCache.getOrderById(model.oid) == null) return
            destinationBar?.destroy()
            destinationBar = ModifyDestinationController(object : ModifyDestinationController.Listener {
                override fun onRefuse() = closeDestinationBar()
                override fun onConfirm() = closeDestinationBar()
            }).also { it.init(this@MainActivity, findViewById(android.R.id.content), model.oid, intent.extras) }
        }
    }

    private fun closeDestinationBar() {
        destinationBar?.destroy()
        destinationBar = null
    }

    private val serialCard = SerialCardViewFactory(object : SerialCardViewFactory.SerialCardListener {
        override fun onPrimaryClick() {}
        override fun onSecondaryClick() {}
        override fun show() {}
        override fun hide() {}
    })

    override fun onDestroy() {
        serialCard.destroy()
        subPassengerInfo.onDestroyPage()
        BroadcastUtils.unregisterReceiver(destinationChange)
        closeDestinationBar()
        if (home?.get() === this) home = null
        super.onDestroy()
    }

    companion object {
        private var home: WeakReference<MainActivity>? = null

        /** The home page while it is alive, else null. */
        @JvmStatic
        fun alive(): MainActivity? = home?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
    }
}
