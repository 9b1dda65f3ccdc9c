package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list holder that shows one item of type T. */
internal abstract class AbsViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
