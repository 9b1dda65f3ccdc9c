package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.peltelin.driver.home.banner.internal.fragment.ImageFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.internal.hundredtwentyzbpvfm.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.hundredtwentyzbpvfm.PopupWebViewFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** The home's popup: shows its banners one after another (each closed shows the next); dismissed after the last. */
class PopupDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var items: List<PopupBannerItem> = emptyList()
    private var index = 0
    private var dismissListener: OnDismissListener? = null
    private val containerId = View.generateViewId()

    private val childListener = object : ChildBannerEventListener {
        override fun onClose(data: PopupBannerItem.Data) = showItem(index + 1)

        override fun closeAll() = dismissAllowingStateLoss()
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    fun show(manager: FragmentManager, items: List<PopupBannerItem>) {
        this.items = items
        show(manager, TAG_FRAGMENT)
    }

    /** Dismisses even after the host saved its state (HomeBanner.cancelShow runs as the home goes). */
    override fun dismiss() = dismissAllowingStateLoss()

    fun isShowing(): Boolean = dialog?.isShowing == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showItem(0)
    }

    private fun showItem(position: Int) {
        val next = items.getOrNull(position)
        if (next == null) {
            dismissAllowingStateLoss()
            return
        }
        index = position
        val fragment: PopupBannerItemFragment = when (next.data.type) {
            PopupBannerItem.Data.Type.IMAGE -> ImageFragment.newInstance(next.data)
            PopupBannerItem.Data.Type.H5 -> PopupWebViewFragment.newInstance(next.data)
            PopupBannerItem.Data.Type.H5_CUSTOM_WIDTH -> CustomWidthPopupWebViewFragment.newInstance(next.data)
        }
        fragment.registerEventListener(childListener)
        childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
