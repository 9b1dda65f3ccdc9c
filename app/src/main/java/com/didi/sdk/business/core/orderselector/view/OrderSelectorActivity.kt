package com.didi.sdk.business.core.orderselector.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.business.core.orderselector.FlavorConfig
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabFailDialogFactory
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderGrabLoadingDialog
import com.didi.sdk.business.core.orderselector.view.widgets.dialog.OrderSortTypeDialog

/** The order selector page: the instant order list; while an order is grabbed it shows the loading dialog. */
class OrderSelectorActivity : FragmentActivity() {
    private var grabLoadingDialog: OrderGrabLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_orderselector_activity)
        if (savedInstanceState == null && OrderTabType.HH_SELECTOR in FlavorConfig.getTabs()) {
            supportFragmentManager.beginTransaction().add(R.id.container, InstantOrderListFragment()).commit()
        }
    }

    fun isStrivingOrder(): Boolean = grabLoadingDialog?.isAdded == true

    fun showGrabLoading(orderDispatchType: Int) {
        grabLoadingDialog = OrderGrabLoadingDialog.show(supportFragmentManager, orderDispatchType)
    }

    /** The grab ended: hides the loading dialog and, when it failed, shows [failInfo]. */
    fun onGrabEnd(failInfo: DialogServiceProvider.DialogInfo?) {
        grabLoadingDialog?.dismissAllowingStateLoss()
        grabLoadingDialog = null
        if (failInfo != null) {
            OrderGrabFailDialogFactory().create(failInfo).show(supportFragmentManager, "orderGrabFail")
        }
    }

    /** Lets the driver pick how the orders are ranked, [selected] picked first. */
    fun showSortTypes(types: List<OrderSelectorSortType>, selected: Int, listener: OrderSortTypeDialog.OnSelectedListener) {
        OrderSortTypeDialog.show(supportFragmentManager, types, listener).setSelection(selected)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, OrderSelectorActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
