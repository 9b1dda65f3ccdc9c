package com.didi.sdk.tools.widgets.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of items of one type; a click on an enabled item hands the item to the click listener. */
abstract class BaseRecyclerAdapter<T, VH : BaseRecyclerViewHolder<T>> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    var onItemClickListener: ((T) -> Unit)? = null

    private val clickListener = View.OnClickListener { view ->
        @Suppress("UNCHECKED_CAST")
        if (view.isEnabled) (view.tag as? T)?.let { onItemClickListener?.invoke(it) }
    }

    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onClickListener = clickListener
        if (!holder.viewsFound) {
            holder.findViews(holder.itemView)
            holder.viewsFound = true
        }
        holder.bind(items[position], position)
    }
}

/** A holder that finds its views once (before its first bind) and binds an item to them. */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected val mItemView: View = itemView
    internal var viewsFound = false
    var onClickListener: View.OnClickListener? = null
    var itemEnabled: Boolean
        get() = mItemView.isEnabled
        set(value) {
            mItemView.isEnabled = value
        }

    open fun findViews(itemView: View) {
    }

    abstract fun bind(itemData: T, position: Int)
}
