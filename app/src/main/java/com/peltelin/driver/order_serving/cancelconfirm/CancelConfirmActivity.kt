/*
 * Shows the order cancel confirmation screen while an order is being served. actionStart packs the
 * order id under "params_oid" and the reassign info under "params_data" into the intent. onCreate
 * sets up the base activity, inflates the container layout and adds a CancelConfirmFragment whose
 * arguments are those intent extras, so the fragment reads both values from its arguments.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import java.io.Serializable

class CancelConfirmActivity : BaseRawActivity() {
    override fun isServing(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bld = BaseRawActivity.Config.Builder()
        activityConfig = bld.setEnabled(false).build()

        super.adjustResources = false
        super.adjustDensity = false
        setContentView(R.layout.hh_main_activity_order_cancel_confirm)

        // The fragment is tagged with its simple class name, so it can be looked up by that tag.
        addFragment(this, R.id.activity_order_cancel_confirm, CancelConfirmFragment().apply {
            arguments = intent.extras
        })

        OmegaTracker.getInstance().trackActivity(this)
    }

    override fun onBackPressed() {
        // Back closes the whole screen through finish() rather than the default handling.
        finish()
    }

    fun addFragment(activity: FragmentActivity, layoutId: Int, fragment: Fragment) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(layoutId, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context?, orderId: String, mvpInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo) {
            // With a null context the current top activity is used to launch.
            val ctx = context ?: BaseRawActivity.getTopActivity()
            val intent = Intent(ctx, CancelConfirmActivity::class.java)
            intent.putExtra("params_oid", orderId)
            // The cast selects the Serializable overload of putExtra for the reassign info.
            intent.putExtra("params_data", mvpInfo as Serializable)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
            // there is no existing task to join.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }
}
