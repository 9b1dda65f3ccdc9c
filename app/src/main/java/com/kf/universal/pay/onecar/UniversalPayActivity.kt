package com.kf.universal.pay.onecar

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.H5Router
import com.didi.sdk.business.api.RequestEnvService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kf.universal.base.http.api.ApiConstants
import com.kf.universal.base.params.PayParamsHolder
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.open.UniversalPayAPI
import com.kf.universal.pay.biz.model.UniversalViewModel.TotalFeeItem
import com.kf.universal.pay.onecar.bean.FeeExplainModel
import com.kf.universal.pay.onecar.manager.impl.UniversalBillIntent
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.manager.impl.UniversalPayManager
import com.kf.universal.pay.onecar.view.FeeExplainView
import com.kf.universal.pay.onecar.view.UniversalTotalFeeView
import com.kf.universal.pay.onecar.view.kf.KfPaymentBillView
import com.kf.universal.pay.onecar.view.kf.KfPaymentCouponView
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import com.kf.universal.pay.onecar.widget.ProtocolTipsPopWindow
import com.kf.universal.pay.sdk.method.balance.BalanceMethod
import com.kf.universal.pay.sdk.method.finmonthpay.MonthPayMethod
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.GoodsInfo
import com.kf.universal.pay.sdk.method.model.PayBillDetail
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import io.reactivex.subjects.PublishSubject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The cashier: asks the pay server for the bill's prepay, shows the bill (loading, failure with Retry, its lines),
 * its total fee and fee explanation, its deductions and coupons with the save card, and the protocol tip; the pay
 * manager has it loaded again when a view asks (Retry, a deduction or coupon selected or unselected);
 * its pay button pays the bill shown over the channel of the params (source) and, when the channel says done, asks
 * the pay server whether the bill is paid; the answer goes to the callback of UniversalPayAPI (a page closed before that: not paid).
 */
class UniversalPayActivity : FragmentActivity() {
    private val main = Handler(Looper.getMainLooper())
    private var answered = false
    private lateinit var bill: KfPaymentBillView
    private lateinit var manager: UniversalPayManager
    private lateinit var coupons: KfPaymentCouponView
    private lateinit var saveCard: UniversalPaySaveCardView
    private var protocolTip: ProtocolTipsPopWindow? = null
    /** The prepay of the bill shown, which the pay button pays. */
    private var prepayInfo: PrepayInfo? = null
    /** Counts the bill loads; only the answer to the latest one is shown. */
    private var billLoad = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = PayParamsHolder.getPayParams()
        val method = params?.let { payMethod(it.source) }
        if (method == null) {
            answer(false)
            return
        }
        method.setCallBack(object : PayMethod.PayCallBack {
            override fun onSuccess() = request("paystatus") { answer(it?.get("paid")?.asBoolean == true) }

            override fun onFailure(code: Int, msg: String?) = answer(false)

            override fun onCancel() = answer(false)
        })
        setContentView(R.layout.universal_pay_cashier)
        bill = findViewById(R.id.universal_pay_bill)
        manager = UniversalPayManager { deductions, showLoading -> prepay(method, deductions, showLoading) }
        val billIntents = PublishSubject.create<UniversalBillIntent>()
        bill.setPublishSubject(billIntents)
        billIntents.subscribe { manager.handleBillIntent(it) }
        val intents = PublishSubject.create<UniversalMainPayIntent>()
        manager.setPublishSubject(intents)
        coupons = findViewById(R.id.universal_pay_coupons)
        coupons.setPublishSubject(intents)
        saveCard = UniversalPaySaveCardView(this)
        saveCard.addListener(object : ICardView.CardListener {
            override fun onClick(goodsId: String?, selected: Int) =
                intents.onNext(UniversalMainPayIntent.CouponSelect(110, selected == 1))
        })
        coupons.setGoodsView(saveCard)
        findViewById<View>(R.id.universal_pay_btn).setOnClickListener { prepayInfo?.let { method.dopay(it) } }
        prepay(method, emptyMap(), true)
    }

    /**
     * Loads the bill with the deduction params: a failure offers Retry, a bill loaded is shown (lines, total fee,
     * explanation, deductions and coupons, save card, protocol tip), for the pay button to pay.
     */
    private fun prepay(method: PayMethod, deductions: Map<String, String>, showLoading: Boolean) {
        val load = ++billLoad
        prepayInfo = null
        if (showLoading) bill.showBillLoading()
        request("prepay", deductions) {
            if (load != billLoad || isFinishing || isDestroyed) return@request
            if (it == null) {
                bill.showBillFail()
            } else {
                bill.showBillSuccess(Gson().fromJson(it.get("bill"), PayBillDetail::class.java))
                findViewById<UniversalTotalFeeView>(R.id.universal_pay_total_fee)
                    .setData(it.get("total_fee")?.asString, it.get("fee_desc")?.asString)
                findViewById<FeeExplainView>(R.id.universal_pay_fee_explain)
                    .setData(Gson().fromJson(it.get("fee_explain"), FeeExplainModel::class.java)) { url ->
                        H5Router.getInstance().open(this, url)
                    }
                val items = Gson().fromJson(it.get("coupons"), Array<TotalFeeItem>::class.java)
                coupons.bindData(items?.toList().orEmpty()) { url ->
                    startActivityForResult(WebActivityIntent().apply { webUrl = url; setPackage(packageName) }, DEDUCTION)
                }
                saveCard.update(Gson().fromJson(it.get("save_card"), GoodsInfo::class.java))
                val tip = it.get("protocol_tip")?.asString
                if (tip != null && protocolTip == null) {
                    protocolTip = ProtocolTipsPopWindow(this).apply { show(coupons, tip) }
                }
                prepayInfo = Gson().fromJson(it, PrepayInfo::class.java)
            }
        }
    }

    /** A deduction's page answered: the manager loads the bill with its choice. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DEDUCTION && resultCode == RESULT_OK && data != null) manager.handleResultIntent(data)
    }

    override fun onDestroy() {
        answer(false)
        super.onDestroy()
    }

    private fun payMethod(channelId: Int): PayMethod? = when (channelId) {
        126 -> BalanceMethod(this)
        209 -> UnionPayMethod<PrepayInfo>(this)
        308 -> MonthPayMethod(this)
        else -> null
    }

    /**
     * Posts the bill (and the extra params) to the pay server's endpoint; its data (null on failure) goes to then,
     * on the main thread.
     */
    private fun request(endpoint: String, extra: Map<String, String> = emptyMap(), then: (JsonObject?) -> Unit) {
        val params = PayParamsHolder.getPayParams()
        val url = RequestEnvService.getInstance().resolveUrl(ApiConstants.PAY_HOST + ApiConstants.DIDIPAY_PATH + endpoint)
        val body = FormBody.Builder().add("out_trade_id", params?.outTradeId.orEmpty())
            .add("token", params?.outToken.orEmpty()).apply { extra.forEach { (k, v) -> add(k, v) } }.build()
        Thread {
            val data = try {
                CLIENT.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    val json = Gson().fromJson(response.body()?.string(), JsonObject::class.java)
                    if (json?.get("errno")?.asInt == 0) json.getAsJsonObject("data") else null
                }
            } catch (e: Exception) {
                null
            }
            main.post { then(data) }
        }.start()
    }

    private fun answer(paid: Boolean) {
        if (answered) return
        answered = true
        val callback = UniversalPayAPI.callback
        UniversalPayAPI.callback = null
        if (paid) callback?.onSuccess() else callback?.onFailure()
        finish()
    }

    private companion object {
        val CLIENT = OkHttpClient()
        const val DEDUCTION = 1
    }
}
