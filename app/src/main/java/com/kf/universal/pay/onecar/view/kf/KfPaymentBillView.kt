/*
 * A FrameLayout that shows one bill state at a time: a looping loading animation, a tappable error
 * panel, or a RecyclerView of fee rows. Each show method clears the existing children before it
 * adds its own content. Tapping the error panel sends a Retry intent through the PublishSubject
 * given to setPublishSubject; taps before that call emit nothing. showBillSuccess shows the error
 * panel instead when the model is null.
 */
package com.kf.universal.pay.onecar.view.kf

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.PublishSubjectSetter
import com.kf.universal.pay.onecar.manager.impl.UniversalBillIntent
import com.kf.universal.pay.onecar.util.dpToPx
import com.kf.universal.pay.onecar.view.listener.UniversalBillView
import com.kf.universal.pay.sdk.method.model.FeeDetail
import com.kf.universal.pay.sdk.method.model.FeeDetailStyle
import com.kf.universal.pay.sdk.method.model.PayBillDetail
import io.reactivex.subjects.PublishSubject

class KfPaymentBillView : FrameLayout, UniversalBillView, PublishSubjectSetter<UniversalBillIntent> {

    private var publishSubject: PublishSubject<UniversalBillIntent>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun getView(): View = this

    override fun showBillLoading() {
        removeAllViews()
        val loadingView =
            LayoutInflater.from(context).inflate(R.layout.kf_payment_bill_loading_layout, null)
        val imageView = loadingView.findViewById<ImageView>(R.id.iv_loading)
        // The cast succeeds only if the iv_loading drawable is an AnimationDrawable; start() then
        // plays its frames.
        val animationDrawable = imageView.drawable as AnimationDrawable
        animationDrawable.start()
        // The loading panel and the error panel both use a fixed height of 94dp.
        addView(
            loadingView,
            LayoutParams(LayoutParams.MATCH_PARENT, 94.dpToPx())
        )
    }

    override fun showBillFail() {
        removeAllViews()
        val errorView =
            LayoutInflater.from(context).inflate(R.layout.kf_payment_bill_error_layout, null)
        errorView.setOnClickListener {
            publishSubject?.onNext(UniversalBillIntent.Retry(true))
        }
        addView(
            errorView,
            LayoutParams(LayoutParams.MATCH_PARENT, 94.dpToPx())
        )
    }

    override fun showBillSuccess(detailModel: PayBillDetail?) {
        if (detailModel == null) {
            showBillFail()
            return
        }
        val detailList = detailModel.feeDetailList
        val payParams = PayParamsHolder.getPayParams()
        // Third-party payers who are not logged in get an extra title row at the top, showing the
        // total before discount. "元" is added only when it is missing, so "25" becomes "25元" and
        // "25元" stays the same.
        if (payParams?.isThird == true && !PayParamsHolder.isLoggedIn()) {
            val feeDetail = FeeDetail()
            feeDetail.title = detailModel.totalFeeDesc
            val beforeDiscount = detailModel.totalFeeBeforeDiscount
            feeDetail.amount = detailModel.totalFeeBeforeDiscount.orEmpty() +
                if (beforeDiscount?.contains("元") == true) "" else "元"
            feeDetail.style = FeeDetailStyle.TITLE_STYLE
            // This changes the model's own list in place. If feeDetailList is null, the title row
            // is lost and the adapter gets null.
            detailList?.add(0, feeDetail)
        } else {
            // In the other case, the existing first row becomes the title row. A null or empty
            // list is left as it is.
            detailList?.getOrNull(0)?.style = FeeDetailStyle.TITLE_STYLE
        }
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = FeeDetailAdapter(detailList)
        removeAllViews()
        addView(rv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * This view never reports itself as expanded.
     */
    override fun isExpanded(): Boolean = false

    override fun setPublishSubject(publishSubject: PublishSubject<UniversalBillIntent>) {
        this.publishSubject = publishSubject
    }
}
