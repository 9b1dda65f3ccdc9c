/*
 * Shows a fee note in one of two modes picked from the model: a tappable question entry when a URL
 * is present, otherwise a static title and description block. The layout is inflated in the
 * constructor, so setData can find its child views. The URL is passed back through the callback
 * and not opened here.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.kf.universal.base.track.TrackUtil as Tracker
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.bean.FeeExplainModel

/**
 * @desc 费用说明
 */
class FeeExplainView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.universal_fee_explain_view, this, true)
    }

    fun setData(model: FeeExplainModel, callback: (url: String) -> Unit) {
        // A non-empty URL takes priority even when title or desc are also set. If neither branch
        // matches, the view is left unchanged.
        if (!model.url.isNullOrEmpty()) {
            val feeQuestionV = findViewById<View>(R.id.layout_fee_question)
            feeQuestionV.visibility = View.VISIBLE
            Tracker.trackEvent("kf_end_price_questions_sw", mapOf("scene" to model.scene)) //费用说明展示埋点
            feeQuestionV.setOnClickListener {
                callback(model.url!!)
                Tracker.trackEvent("kf_end_price_questions_ck", mapOf("scene" to model.scene)) //费用说明点击埋点
            }
        } else if (!model.title.isNullOrBlank() || !model.desc.isNullOrBlank()) {
            val feeTittleV = findViewById<View>(R.id.layout_fee_explain)
            feeTittleV.visibility = View.VISIBLE
            // Either text may be null or blank here, because the branch needs only one of the two
            // to be non-blank.
            findViewById<TextView>(R.id.tv_explain_title).text = model.title
            findViewById<TextView>(R.id.tv_explain_desc).text = model.desc
        }
    }

}
