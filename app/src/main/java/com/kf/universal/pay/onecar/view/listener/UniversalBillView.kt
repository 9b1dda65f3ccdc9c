package com.kf.universal.pay.onecar.view.listener

import android.view.View
import com.kf.universal.pay.sdk.method.model.PayBillDetail

/** The cashier's bill: loading, failed (retry), or its fee lines. */
interface UniversalBillView {
    fun getView(): View

    fun showBillLoading()

    fun showBillFail()

    fun showBillSuccess(detailModel: PayBillDetail?)

    fun isExpanded(): Boolean
}
