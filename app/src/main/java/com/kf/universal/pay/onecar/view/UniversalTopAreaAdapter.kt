/*
 * Binds a list of fee and deduction items into recycled UniversalTopAreaView rows and turns
 * checkbox taps into UniversalMainPayIntent events pushed on a PublishSubject. The setters only
 * store values, which bind or click code reads later, so they should be called before rows are
 * bound or tapped. Each bind clears the recycled row, may attach the shared goods card view, picks
 * one of two checkbox styles and logs an exposure event. Selection is not stored here: taps emit
 * intents, and new state arrives through update.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fin.pay.pay.util.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView

import io.reactivex.subjects.PublishSubject

class UniversalTopAreaAdapter(
    val context: Context, private var items: List<UniversalViewModel.TotalFeeItem> = listOf()
) : RecyclerView.Adapter<UniversalTopAreaAdapter.TopAreaViewHolder>() {

    /**
     * These values are compared with goodsCardType from setGoodsView and decide which card view
     * cast is tried in onBindViewHolder.
     */
    companion object {
        const val SAVE_CARD_TYPE = 1
        const val MEMBER_CARD_TYPE = 7
        const val DISCOUNT_PACKAGE = 11
    }

    class TopAreaViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topAreaView: UniversalTopAreaView = itemView.findViewById(R.id.top_area_view)
    }

    /**
     * Null until setPublishSubject is called; while null, every onNext call below is skipped, so
     * taps only send tracking events.
     */
    private var publishSubject: PublishSubject<UniversalMainPayIntent>? = null
    /**
     * Appended as use_save_card to the coupon channel string built on a checkbox tap.
     */
    private var useTimesCard = 1
    private var useReward = 1
    private var confirmArrivalStyle = false
    private var goodsCardType = 0

    /**
     * The same instance is passed to every row whose deductionChannel matches the goods card type.
     */
    private var payGoodsView: ICardView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAreaViewHolder {
        return TopAreaViewHolder(LayoutInflater.from(context).inflate(R.layout.universal_top_area_item,parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TopAreaViewHolder, position: Int) {
        // Holders are reused, so the previous item's listener and checkbox state are cleared
        // first; otherwise a non-selectable row could keep a stale listener.
        holder.topAreaView.setOnClickListener(null)
        holder.topAreaView.setCheckboxSelected(false)
        holder.topAreaView.setCheckboxOnClickListener(null)
        holder.topAreaView.reset()
        val item = items[position]
        val topAreaView = holder.topAreaView
        //根据商品卡类型添加对应的卡片视图
        when (goodsCardType) {
            // The as? cast yields null if the stored view is a different ICardView type; with type
            // 7, a row on channel 110 gets the member card and a row on 119 gets nothing.
            MEMBER_CARD_TYPE -> {
                if (item.deductionChannel == 110){
                    topAreaView.setCardView(payGoodsView as? UniversalPayMemberCardView)
                }
            }
            SAVE_CARD_TYPE -> {
                if (item.deductionChannel == 119){
                    topAreaView.setCardView(payGoodsView as? UniversalPaySaveCardView)
                }
            }
            DISCOUNT_PACKAGE -> {
                if (item.deductionChannel == 110){
                    topAreaView.setCardView(payGoodsView as? UniversalPayDiscountPackageView)
                }
            }
        }

        //判断使用哪种样式
        if (!TextUtils.isEmpty(item.couponChannelId) && !confirmArrivalStyle) {
            // Reached when couponChannelId is non-empty and confirm-arrival style is off; this
            // style sends the whole channel string instead of toggling a selection.
            topAreaView.bindItem(item, true, goodsCardType == SAVE_CARD_TYPE)
            topAreaView.setCheckboxOnClickListener {
                // Built at click time, so with id "abc", useReward 1 and useTimesCard 0 it becomes
                // "abc&use_reward=1&use_save_card=0".
                val couponChannelId =
                    item.couponChannelId + "&use_reward=" + useReward + "&use_save_card=" + useTimesCard
                publishSubject?.onNext(UniversalMainPayIntent.UpdateDeductionParams(couponChannelId))
                //处理埋点
                OmegaUtils.trackEvent(
                    "kf_pay_deduction_ck",
                    mapOf(
                        "deduction_channel" to item.deductionChannel,
                        "deduction_status" to item.deductionStatus,
                        "brand_coupon_id" to item.brandCouponId,
                        "deduction_id" to item.deductionId
                    )
                )
            }

        } else {
            // The checkbox is wired only when the item is selectable and confirm-arrival style is
            // off; otherwise it stays unchecked with no listener.
            topAreaView.bindItem(item, false, goodsCardType == SAVE_CARD_TYPE)
            if (item.selectable) {
                if (!confirmArrivalStyle) {
                    topAreaView.setCheckboxSelected(item.selectStatus == 1)
                    // Binding a selected row re-emits the add intent, so each rebind sends it
                    // again.
                    if (item.selectStatus == 1) {
                        //添加code value code
                        addCouponChannelId(item)
                    }
                    topAreaView.setCheckboxOnClickListener {
                        // Status 1 toggles to false and removes; any other value toggles to true
                        // and adds. The item is not changed here, so repeated taps before update
                        // go the same way.
                        val selectStatus = item.selectStatus != 1
                        //添加 code value
                        if (selectStatus) {
                            //添加code value code
                            addCouponChannelId(item)
                        } else {
                            //移除 code value
                            removeCouponChannelId(item)
                        }
                        publishSubject?.onNext(
                            UniversalMainPayIntent.SelectDeduction(
                                item.deductionChannel,
                                selectStatus
                            )
                        )
                        //处理埋点
                        OmegaUtils.trackEvent(
                            "kf_pay_deduction_ck",
                            mapOf(
                                "deduction_channel" to item.deductionChannel,
                                "deduction_status" to item.deductionStatus,
                                "brand_coupon_id" to item.brandCouponId,
                                "deduction_id" to item.deductionId,
                                "select_status" to selectStatus
                            )
                        )
                    }
                }
            }
        }

        //处理埋点
        OmegaUtils.trackEvent(
            "kf_pay_deduction_sw",
            mapOf(
                "deduction_channel" to item.deductionChannel,
                "deduction_status" to item.deductionStatus,
                "brand_coupon_id" to item.brandCouponId,
                "deduction_id" to item.deductionId
            )
        )

    }

    /**
     * Only channels 119 and 177 emit anything; 119 clears the coupon id with an empty string, and
     * 177 removes by channel.
     */
    private fun removeCouponChannelId(item: UniversalViewModel.TotalFeeItem) {
        when (item.deductionChannel) {
            119 -> {
                publishSubject?.onNext(UniversalMainPayIntent.CouponChannelId(""))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.RemoveCouponChannel(item.deductionChannel))
            }
        }
    }

    /**
     * For channel 119 the item's deductionId becomes the coupon id; for 177 only the channel
     * number is sent.
     */
    private fun addCouponChannelId(item: UniversalViewModel.TotalFeeItem) {
        when (item.deductionChannel) {
            119 -> {
                //选中项的抵扣id
                val couponId = item.deductionId
                publishSubject?.onNext(UniversalMainPayIntent.CouponChannelId(couponId))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.AddCouponChannel(item.deductionChannel))
            }
        }
    }

    /**
     * Replaces the list and rebinds all visible rows, which re-runs the bind-time add intents and
     * exposure tracking.
     */
    fun update(items: List<UniversalViewModel.TotalFeeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setUseReward(useReward: Int) {
        this.useReward = useReward
    }

    fun setUseTimesCard(useTimesCard: Int) {
        this.useTimesCard = useTimesCard
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        this.publishSubject = publishSubject
    }

    /**
     * Only read during bind, so rows already shown change only after the next update.
     */
    fun showConfirmArrivalStyle(isShow: Boolean) {
        confirmArrivalStyle = isShow
    }

    /**
     * Stores the view and its type without rebinding; the type must match the view's class for the
     * cast in onBindViewHolder to succeed.
     */
    fun setGoodsView(payGoodsView: ICardView, type:Int){
        this.payGoodsView = payGoodsView
        this.goodsCardType =type
    }

}
