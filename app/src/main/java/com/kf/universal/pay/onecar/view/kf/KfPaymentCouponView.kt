/*
 * Shows fee and deduction items as rows of a vertical list, each with an icon, tag image, title
 * and fee. Selectable rows toggle on click and push intents into the shared PublishSubject. Other
 * rows that have a deduction URL hand that URL to the callback passed to bindData. The optional
 * goods view is moved into any bound row of type 110. Set the subject and goods view before
 * bindData, since rows read them when bound; every bind logs a display event and every click logs
 * a click event.
 */
package com.kf.universal.pay.onecar.view.kf

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fin.pay.pay.util.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.util.ImageUtils
import io.reactivex.subjects.PublishSubject

class KfPaymentCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private val adapter: PaymentCouponAdapter = PaymentCouponAdapter()
    private var publishSubject: PublishSubject<UniversalMainPayIntent>? = null
    private var goodsView: View? = null
    private var itemClickCallback: ((url: String) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    fun setGoodsView(goodsView: View?) {
        this.goodsView = goodsView
    }

    /**
     * setData sends no change notification, so setting the adapter again is what makes the list
     * rebind with the new items.
     */
    fun bindData(list: List<TotalFeeItem>, callback: (url: String) -> Unit) {
        this.itemClickCallback = callback
        adapter.setData(list)
        setAdapter(adapter)
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        this.publishSubject = publishSubject
    }

    inner class PaymentCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsContainer = itemView.findViewById<FrameLayout>(R.id.item_goods_container)
        private val iconView = itemView.findViewById<ImageView>(R.id.item_coupon_icon)
        private val titleView = itemView.findViewById<TextView>(R.id.item_coupon_title)
        private val tagView = itemView.findViewById<ImageView>(R.id.item_coupon_tag)
        private val feeView = itemView.findViewById<TextView>(R.id.item_coupon_fee)
        private val checkBoxView = itemView.findViewById<ImageView>(R.id.item_coupon_select)
        private val arrowView = itemView.findViewById<ImageView>(R.id.item_coupon_arrow)

        fun bindData(item: TotalFeeItem?) {
            item ?: return
            ImageUtils.loadImage(itemView.context, item.iconUrl, iconView)
            ImageUtils.loadImage(itemView.context, item.tagUrl, tagView)
            titleView.text = item.title
            feeView.text = item.fee
            if (item.isSelectable) {
                checkBoxView.visibility = View.VISIBLE
                // Each bind of a checked row publishes its channel again, so scrolling can repeat
                // the same add intent.
                val isChecked = item.isSelected()
                checkBoxView.isSelected = isChecked
                if (isChecked) {
                    addOrRemoveCouponChannelId(item, true)
                }
                itemView.setOnClickListener {
                    // Each click requests the opposite of the bound selection state
                    val newChecked = !isChecked
                    addOrRemoveCouponChannelId(item, newChecked)
                    // The channel intent goes out before CouponSelect; for example, an unchecked
                    // type 177 row sends AddCouponChannel(177) and then CouponSelect(177, true).
                    publishSubject?.onNext(UniversalMainPayIntent.CouponSelect(item.type, newChecked))
                    trackEventCK(item, newChecked)
                }
            } else {
                checkBoxView.visibility = View.INVISIBLE
                if (!item.deductionURL.isNullOrBlank()) {
                    arrowView.visibility = View.VISIBLE
                    itemView.setOnClickListener {
                        itemClickCallback?.invoke(item.deductionURL)
                        trackEventCK(item)
                    }
                } else {
                    arrowView.visibility = View.INVISIBLE
                    // Holders are recycled, so the listener of the row bound before must be
                    // cleared here.
                    itemView.setOnClickListener(null)
                }
            }
            // Copying to a local lets the null check smart-cast a mutable property.
            val goods = goodsView
            if (item.type == 110 && goods != null) {
                goodsContainer.removeAllViews()
                (goods.parent as? ViewGroup)?.removeView(goods)
                goodsContainer.addView(goods, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                goodsContainer.visibility = View.VISIBLE
            } else {
                // Rows of other types hide the container but keep any children already added.
                goodsContainer.visibility = View.GONE
            }
        }
    }

    // Only types 119 and 177 publish a coupon channel change; other types do nothing
    private fun addOrRemoveCouponChannelId(item: TotalFeeItem, isAdd: Boolean) {
        when (item.type) {
            119 -> {
                // Removal sends an empty id rather than a separate remove intent.
                publishSubject?.onNext(UniversalMainPayIntent.CouponChannelId(if (isAdd) item.deductionId else ""))
            }

            177 -> {
                publishSubject?.onNext(if (isAdd) UniversalMainPayIntent.AddCouponChannel(item.type)
                else UniversalMainPayIntent.RemoveCouponChannel(item.type))
            }
        }
    }

    // 点击
    private fun trackEventCK(item: TotalFeeItem, selectStatus: Boolean? = null) {
        // selectStatus stays null for clicks on rows that are not selectable, so the map carries a
        // null value.
        OmegaUtils.trackEvent(
            "kf_pay_deduction_ck",
            mapOf("deduction_channel" to item.type,
                "deduction_status" to item.status,
                "brand_coupon_id" to item.brandCouponId,
                "deduction_id" to item.deductionId,
                "select_status" to selectStatus
            )
        )
    }

    // 展示
    private fun trackEventSW(item: TotalFeeItem?) {
        // Called from every bind, so rows that scroll back into view are logged again.
        OmegaUtils.trackEvent(
            "kf_pay_deduction_sw",
            mapOf("deduction_channel" to item?.type,
                "deduction_status" to item?.status,
                "brand_coupon_id" to item?.brandCouponId,
                "deduction_id" to item?.deductionId
            )
        )
    }

    inner class PaymentCouponAdapter : Adapter<PaymentCouponViewHolder>() {
        private var dataList: List<TotalFeeItem>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCouponViewHolder {
            // Passing false for attachToRoot leaves attaching to the RecyclerView, while still
            // using the parent's layout params.
            return PaymentCouponViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.kf_payment_coupon_item_view, parent, false))
        }

        override fun onBindViewHolder(holder: PaymentCouponViewHolder, position: Int) {
            // An out-of-range position yields null, which makes the holder skip binding, but a
            // display event with all-null fields is still tracked.
            val item = dataList?.getOrNull(position)
            holder.bindData(item)
            trackEventSW(item)
        }

        /**
         * Reports 0 until setData has been called.
         */
        override fun getItemCount(): Int = dataList?.size ?: 0

        fun setData(list: List<TotalFeeItem>) {
            this.dataList = list
        }
    }
}
