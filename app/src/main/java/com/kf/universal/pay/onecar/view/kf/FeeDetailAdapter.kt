package com.kf.universal.pay.onecar.view.kf

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.sdk.method.model.FeeDetail
import com.kf.universal.pay.sdk.method.model.FeeDetailStyle

/** The bill's fee lines: title and amount, the title line in bold. */
class FeeDetailAdapter(private val list: List<FeeDetail>?) : RecyclerView.Adapter<FeeDetailAdapter.Holder>() {

    class Holder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.kf_payment_fee_detail_item, parent, false)) {
        val title: TextView = itemView.findViewById(R.id.fee_detail_title)
        val amount: TextView = itemView.findViewById(R.id.fee_detail_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val detail = list?.get(position) ?: return
        holder.title.text = detail.title
        holder.amount.text = detail.amount
        val style = if (detail.style == FeeDetailStyle.TITLE_STYLE) Typeface.BOLD else Typeface.NORMAL
        holder.title.setTypeface(null, style)
        holder.amount.setTypeface(null, style)
    }

    override fun getItemCount(): Int = list?.size ?: 0
}
