package com.didi.sdk.view.picker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.didi.sdk.view.R

/**
 * A bottom dialog of picker columns between a header and a bottom view; each column's items come from its
 * [IPickerDataInject]. [confirmSelection] hands the picked items to [onSelectConfirm].
 */
abstract class FreePicker<T> : DialogFragment() {
    private var headerView: View? = null
    private var bottomView: View? = null
    private var config = PickerConfig()
    private var dataInjects: List<IPickerDataInject<T>> = emptyList()
    private val columns = ArrayList<List<T>>()
    protected lateinit var rootView: View
    protected var pickers: List<Picker>? = null

    class Picker(context: android.content.Context) : NumberPicker(context) {
        fun setPickedIndex(index: Int) {
            value = index.coerceIn(minValue, maxValue)
        }

        /** Shows the items of its column; none leaves it empty. */
        fun <T> fill(data: List<T>) {
            displayedValues = null
            minValue = 0
            maxValue = (data.size - 1).coerceAtLeast(0)
            if (data.isNotEmpty()) displayedValues = data.map { it.toString() }.toTypedArray()
        }
    }

    fun setHeaderView(view: View) { headerView = view }

    fun setBottomView(view: View) { bottomView = view }

    fun setPickerConfig(config: PickerConfig) { this.config = config }

    fun setDataInjects(vararg injects: IPickerDataInject<T>) {
        dataInjects = injects.toList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.picker_free, container, false)
        if (config.backgroundResId != 0) rootView.setBackgroundResource(config.backgroundResId)
        rootView.setPadding(config.paddingHorizontal, 0, config.paddingHorizontal, config.paddingBottom)
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); (rootView.findViewById<ViewGroup>(R.id.header)).addView(it) }
        bottomView?.let { (it.parent as? ViewGroup)?.removeView(it); (rootView.findViewById<ViewGroup>(R.id.bottom)).addView(it) }
        initView()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Fills the columns from the data injects. */
    protected open fun initView() {
        val box = rootView.findViewById<LinearLayout>(R.id.time_picker)
        box.removeAllViews()
        columns.clear()
        val picked = ArrayList<T>()
        pickers = dataInjects.mapIndexed { column, inject ->
            val data = inject.getData(picked)
            columns.add(data)
            Picker(box.context).apply {
                fill(data)
                data.firstOrNull()?.let { picked.add(it) }
                setOnValueChangedListener { _, _, _ -> refreshColumnsAfter(column) }
                box.addView(this, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            }
        }
    }

    private fun refreshColumnsAfter(column: Int) {
        val list = pickers ?: return
        val picked = ArrayList<T>()
        for (i in list.indices) {
            if (i > column) {
                val data = dataInjects[i].getData(picked)
                columns[i] = data
                list[i].fill(data)
            }
            columns[i].getOrNull(list[i].value)?.let { picked.add(it) }
        }
    }

    fun getSelectedIndices(): IntArray = pickers?.map { it.value }?.toIntArray() ?: IntArray(0)

    protected fun confirmSelection() {
        val indices = getSelectedIndices()
        val data = if (columns.any { it.isEmpty() }) null else indices.mapIndexed { column, index -> columns[column][index] }
        onSelectConfirm(data, indices)
    }

    abstract fun onSelectConfirm(columnData: List<T>?, columnIndex: IntArray?)
}
