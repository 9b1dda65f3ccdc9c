/*
 * A picker dialog for choosing an order sort type, with a title header and a cancel/confirm bar.
 * The companion show loads the list through refreshData before showing. setSelection applies an
 * index at once while the dialog is visible, and stores it in mTempSelectIndex otherwise;
 * onViewCreated then replays it after layout. Confirm reports the first column's item and index to
 * the listener. Cancel makes the index from view creation the one restored next time.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.inflateLayout
import com.didi.sdk.foundation.tools.resString
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.view.picker.FreePicker
import com.didi.sdk.view.picker.PickerConfig

class OrderSortTypeDialog(private var selectedListener: OnSelectedListener? = null) : FreePicker<OrderSelectorSortType>(), View.OnClickListener {
    /**
     * Header, button bar and style are set up at construction, so they are in place before the
     * superclass builds the view.
     */
    init {
        // 设置Header
        val header = R.layout.hh_orderselector_layout_order_sort_type_dialog_header.inflateLayout()
        val titleView = header.findViewById<KfTextView>(R.id.titleView)
        titleView.text = resString(R.string.hh_orderselector_pls_select_order_rank_type)
        setHeaderView(header)

        // 设置Bottom
        val bottom = R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom.inflateLayout()
        bottom.findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        val confirmBtn = bottom.findViewById<KfTextView>(R.id.confirmBtn)
        confirmBtn.text = confirmBtn.resources?.getString(R.string.confirm)
        confirmBtn.setOnClickListener(this)
        setBottomView(bottom)

        isCancelable = true

        // 设置样式
        val params = PickerConfig()
        params.backgroundResId = R.drawable.hh_bg_intercept_dialog
        params.paddingHorizontal = 0
        params.paddingBottom = dimenPx(R.dimen._17_5_dp)
        setPickerConfig(params)
    }

    /**
     * Sets the picker container height before super.initView runs; the safe cast skips this if the
     * view is missing or not a ViewGroup.
     */
    override fun initView() {
        (rootView.findViewById<View>(R.id.time_picker) as? ViewGroup)?.let {
            it.layoutParams = it.layoutParams.apply {
                height = dimenPx(R.dimen._167_5_dp)
            }
        }

        super.initView()
    }

    /**
     * Index requested while the dialog is not on screen, applied in onViewCreated; cancel also
     * writes it.
     */
    private var mTempSelectIndex: Int? = null

    fun setSelectListener(listener: OnSelectedListener? = null) {
        this.selectedListener = listener
    }

    /**
     * When visible, every picker column moves to the index. Otherwise it is deferred, e.g.
     * setSelection(2) before show stores 2 and applies it after the first layout.
     */
    fun setSelection(selectIndex: Int) {
        if (isVisible && !isRemoving) {
            pickers?.forEach {
                it.setPickedIndex(selectIndex)
            }
        } else {
            mTempSelectIndex = selectIndex
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // A pending index becomes the baseline for cancel; without one, the first column's current
        // index is used, which needs at least one column.
        mTempSelectIndex?.let {
            mInitSelectIndex = it

            // 等待视图布局完成后再恢复选中项
            view.post {
                setSelection(it)
                // Cleared after use so a later view creation takes the picker's own selection.
                mTempSelectIndex = null
            }
        } ?: let {
            mInitSelectIndex = getSelectedIndices()[0]
        }
    }

    /**
     * Selection at view creation; cancel copies it back so a scrolled but unconfirmed choice is
     * dropped.
     */
    private var mInitSelectIndex: Int? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                confirmSelection()
            }

            R.id.cancelBtn -> {
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
        }
    }

    override fun onSelectConfirm(columnData: List<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Nothing is reported when columnData is null; only the first column counts.
        selectedListener?.onSortTypeSelected(columnData?.get(0) ?: return, columnIndex!![0])
    }

    override fun dismiss() {
        // Dismisses only while attached and not hidden, and runCatching swallows any exception
        // from the superclass.
        if (isAdded && !isHidden) {
            runCatching {
                super.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns the instance so callers can later call setSelection or refreshData.
         */
        fun show(fragmentManager: FragmentManager, data: List<OrderSelectorSortType>, selectedListener: OnSelectedListener): OrderSortTypeDialog {
            val orderSortTypeDialog = OrderSortTypeDialog(selectedListener)
            orderSortTypeDialog.refreshData(data)
            orderSortTypeDialog.show(fragmentManager, "orderRankDialog")
            return orderSortTypeDialog
        }
    }

    fun refreshData(data: List<OrderSelectorSortType>) {
        setDataInjects(OrderSortTypeDataInjector(data))
    }

    /**
     * Called with the confirmed item; its return value is ignored here.
     */
    interface OnSelectedListener {
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any?
    }
}
