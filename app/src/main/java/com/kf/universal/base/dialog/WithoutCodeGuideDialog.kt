/*
 * Shows a guide popup that offers a pay-without-code option next to direct payment, filling its
 * views from a SignGuideModel. A caller passes the model, optional direct-pay text and a
 * PaymentModeCallback through setData. initView then binds the titles and images and gives the
 * main button a look that depends on the pay type. Each button click reports the chosen mode to
 * the callback and sends a tracking event tagged with the model's allowance flag and pay type.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.sdk.view.SimplePopupBase
import com.kf.universal.base.track.TrackUtil as Tracker
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.notNullOrBlankToVisible
import com.kf.universal.pay.onecar.util.setNotNullOrBlank
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.sdk.method.model.SignGuideModel

class WithoutCodeGuideDialog : SimplePopupBase() {

    /**
     * Assigned only in setData; since it is lateinit, initView throws if it runs before setData.
     */
    private lateinit var mSignGuideModel: SignGuideModel
    /**
     * When given, this text is the direct-pay label; otherwise the model's directBtnTitle or a
     * built-in default is used.
     */
    private var mDirectPayText: String? = null
    private var mCallback: PaymentModeCallback? = null

    override fun getLayout(): Int{
        return R.layout.dialog_withoutcode_guide
    }

    override fun initView() {
        mRootView.findViewById<TextView>(R.id.dialog_title).setNotNullOrBlank(mSignGuideModel.indicateTitle)
        mRootView.findViewById<TextView>(R.id.dialog_subtitle).notNullOrBlankToVisible(mSignGuideModel.leadGuideBreezeSubTitleContent)
        mRootView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
            withoutCodeGuideTrack("kf_pay_end_pay_close_ck", mSignGuideModel)
        }
        // The lambda here only logs a bubble show event and returns false.
        mRootView.findViewById<TextView>(R.id.dialog_bubble).notNullOrBlankToVisible(mSignGuideModel.guideContent){ _, _ ->
            withoutCodeGuideTrack("kf_pay_end_pay_bubble_sw", mSignGuideModel)
            false
        }
        mRootView.findViewById<ImageView>(R.id.dialog_img).loadLogo(mSignGuideModel.imgUrl, R.drawable.universal_img_withoutcode_dialog)
        mRootView.findViewById<TextView>(R.id.dialog_btn_text).setTextOrDefault(mSignGuideModel.bindingBtnTitle, "先乘后付（下车自动扣费）")
        val logoView = mRootView.findViewById<ImageView>(R.id.dialog_logo)
        val btnBg = mRootView.findViewById<View>(R.id.dialog_btn_bg)
        // 194 is the WeChat channel, 134 the Alipay channel
        when (mSignGuideModel.payType) {
            194 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_wechat)
                logoView.loadLogo(mSignGuideModel.bindingIconUrl, R.drawable.universal_ic_wechat)
            }
            134 -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_ali)
                logoView.loadLogo(mSignGuideModel.bindingIconUrl, R.drawable.universal_ic_zhifubao)
            }
            else -> {
                btnBg.setBackgroundResource(R.drawable.universal_btn_bg_pig)
                logoView.loadLogo(mSignGuideModel.bindingIconUrl, 0)
            }
        }
        // Reports WithoutCodeMode but does not dismiss, unlike the close icon and the direct-pay
        // button.
        btnBg.setOnClickListener {
            mCallback?.onClickPayment(PaymentModeCallback.WithoutCodeMode)
            withoutCodeGuideTrack("kf_pay_end_pay_confirm_ck", mSignGuideModel)
        }

        val directPayView = mRootView.findViewById<TextView>(R.id.dialog_btn_direct)
        // When the caller's text is not applied, the label falls back to the model's
        // directBtnTitle, then to the built-in default.
        if (!directPayView.notNullOrBlankToVisible(mDirectPayText)) {
            directPayView.setTextOrDefault(mSignGuideModel.directBtnTitle, "直接支付")
        }
        directPayView.setOnClickListener {
            // The callback runs before dismiss is called.
            mCallback?.onClickPayment(PaymentModeCallback.DirectMode)
            dismiss()
            withoutCodeGuideTrack("kf_pay_end_pay_refuse_ck", mSignGuideModel)
        }

    }

    /**
     * Loads nothing when the dialog has no context. The same drawable serves as placeholder and
     * error image, so a null or failing url still shows it.
     */
    private fun ImageView.loadLogo(url: String?, placeholder: Int) {
        this@WithoutCodeGuideDialog.context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(this)
        }
    }

    fun setData(signGuideModel: SignGuideModel,directPayText: String?, callback: PaymentModeCallback) {
        this.mSignGuideModel = signGuideModel
        this.mDirectPayText = directPayText
        this.mCallback = callback
    }

    /**
     * Modes are plain Ints, 1 for pay without code and 2 for direct payment, passed to
     * onClickPayment.
     */
    interface PaymentModeCallback {
        fun onClickPayment(payMode: Int)
        companion object {
            const val WithoutCodeMode = 1
            const val DirectMode = 2
        }
    }

    /**
     * Every event carries the same two params, is_allowance and pay_channel, whatever the event
     * id.
     */
    private fun withoutCodeGuideTrack(eventId: String, model: SignGuideModel) {
        val paramMap = HashMap<String, Any>()
        paramMap["is_allowance"] = model.isAllowance
        paramMap["pay_channel"] = model.payType
        Tracker.trackEvent(eventId, paramMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
