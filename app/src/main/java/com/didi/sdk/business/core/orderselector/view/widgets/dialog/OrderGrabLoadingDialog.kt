/*
 * Shows a bottom-anchored loading dialog that cannot be dismissed by the user and plays a sequence
 * of animation and tip-text steps. The dispatch type passed to show is stored in the fragment
 * arguments and used in onViewCreated to pick the step list. playAnim shows the step at animIndex,
 * and performPlayAnim posts playAnimTask to run after that step's duration, which advances the
 * index and plays again. The chain ends when the index passes the list, or when onDestroyView
 * removes the pending task.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.GrabDialogResConfig
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.LottieSupportNetImageView

class OrderGrabLoadingDialog : DialogFragment() {

    private var animView: LottieSupportNetImageView? = null
    private var loadingTextView: KfTextView? = null

    private val animRes = ArrayList<GrabDialogRes>()
    private var animIndex = 0

    // Advances to the next animation step once the current one has finished
    private val playAnimTask = object : Runnable {
        override fun run() {
            // The index is raised before playAnim, so once it reaches the list size nothing is
            // posted and the chain stops. The last step's text and animation stay on screen.
            animIndex++
            playAnim()
        }
    }

    companion object {
        const val KEY_ORDER_DISPATCH_TYPE = "key_order_dispatch_type"

        fun show(fragmentManager: FragmentManager, orderDispatchType: Int): OrderGrabLoadingDialog {
            val dialog = OrderGrabLoadingDialog().apply {
                arguments = bundleOf(
                    KEY_ORDER_DISPATCH_TYPE to orderDispatchType
                )
            }
            DialogHelper.getInstance().showDialog(fragmentManager, dialog, 0)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.KfDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.hh_orderselector_dialog_grab_order_loading)
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so only code can dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The attributes are assigned back to the window after they are edited, so the window
            // applies the new gravity, width and animation.
            attributes = attributes.also {
                it.gravity = Gravity.BOTTOM
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.windowAnimations = R.style.HHBottomDialogAnimStyle
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.hh_orderselector_dialog_grab_order_loading, container, false)
        animView = rootView.findViewById(R.id.animView)
        loadingTextView = rootView.findViewById(R.id.loading_text)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or a missing key both fall back to dispatch type 0.
        val orderDispatchType = arguments?.getInt(KEY_ORDER_DISPATCH_TYPE, 0) ?: 0
        val res = GrabDialogResConfig.getResList(orderDispatchType)
        // The list and index are reset so a recreated view starts again from the first step
        // instead of appending duplicate steps.
        animRes.clear()
        animRes.addAll(res)
        animIndex = 0
        playAnim()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Only one task is ever pending, so removing it here ends the chain and no step runs
        // against a destroyed view.
        Schedulers.removeTaskFromMainThread(playAnimTask)
        super.onDestroyView()
    }

    private fun playAnim() {
        // If the list is empty, nothing is shown and no task is posted.
        if (animIndex < animRes.size) {
            val res = animRes[animIndex]
            performPlayAnim(res)
        }
    }

    private fun performPlayAnim(res: GrabDialogRes) {
        loadingTextView?.text = ResourceUtils.getString(res.tipsRes)
        animView?.load(res.anim)
        // For example, with durations of 1000, 1500 and 2000, steps start at 0, 1000 and 2500, and
        // at 4500 the index becomes 3, which ends the chain.
        Schedulers.executeOnMainThreadDelay(playAnimTask, res.duration.toLong())
    }

    fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
