/*
 * Renders one goods item as a selectable card with a name, price, struck-through original price
 * and an optional label. update fills the views from a GoodsInfo, or hides the card when given
 * null. Each update call re-registers the click handlers and logs an exposure event. A click
 * passes the goods id and the opposite of the current selected flag to the listener. The card's
 * icon changes only when update runs again with new data.
 */
package com.kf.universal.pay.onecar.view.onecar

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.util.DisplayUtil
import com.didichuxing.security.safecollector.DeviceInfoCollector
import com.kf.universal.base.track.TrackUtil as TrackHelper
import com.kf.universal.base.web.WebActivityIntent
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.HighlightUtil
import com.kf.universal.pay.sdk.method.model.GoodsInfo

/**
 * 省钱卡
 */
class UniversalPaySaveCardView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :RelativeLayout(context, attrs, defStyleAttr), ICardView {

    private var mIVSelected: ImageView? = null
    private var mTVDesc: TextView? = null
    private var mTVName: TextView? = null
    private var mTVPrice: TextView? = null
    private var mTVOriginPrice: TextView? = null
    private var mIVDescInfo: ImageView? = null
    private var mTVLabel: TextView? = null
    /**
     * Receives toggle requests; while it is null a click is only tracked and nothing else happens.
     */
    private var mCardListener: ICardView.CardListener? = null


    init {
        initView()
    }

    private fun initView() {
        // Inflates with this view as the parent so the layout's children attach directly to it,
        // which the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.universal_pay_save_card_view, this)
        mIVSelected = findViewById(R.id.universal_save_card_selected_corner)
        mTVDesc = findViewById(R.id.save_card_desc)
        mTVName = findViewById(R.id.save_card_name)
        mTVPrice = findViewById(R.id.save_card_price)
        mTVOriginPrice = findViewById(R.id.save_card_origin_price)
        mIVDescInfo = findViewById(R.id.save_card_desc_info)
        mTVLabel = findViewById(R.id.save_card_label)
    }

    override fun update(info: GoodsInfo?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setOnClickListener {
            // 点击后切换选中状态：已选中则传 0，否则传 1
            val type = if (info.selected == 1) 0 else 1
            mCardListener?.onClick(info.goodsId, type)
            TrackHelper.trackEvent("kf_pay_economic_card_button_ck", hashMapOf<String, Any>(
                "type" to type,
                "title" to info.title,
                "sku_id" to info.goodsId
            ))
        }
        // Only a selected value of exactly 1 counts as checked; any other value shows the dark
        // unchecked icon.
        if (info.selected == 1) {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_checked)
        } else {
            mIVSelected?.setImageResource(R.mipmap.universal_icon_unchecked_dark)
        }
        mTVLabel?.visibility = if (TextUtils.isEmpty(info.priceTitle)) View.GONE else View.VISIBLE
        mTVLabel?.text = info.priceTitle
        mTVDesc?.text = info.goodsDesc
        mTVName?.text = HighlightUtil.highlightWithTextSize(info.goodsName, 24,
            ContextCompat.getColor(context, R.color.color_FE01A2))
        mTVPrice?.text = HighlightUtil.highlightWithTextSize(info.price, 22,
            ContextCompat.getColor(context, R.color.color_000000))
        if (TextUtils.isEmpty(info.priceTitle)) {
            val params = mTVPrice?.layoutParams as ConstraintLayout.LayoutParams
            //只有一行的时候 需要下降margin 居中显示
            params.topMargin = DisplayUtil.dpToPx(context, 21f).toInt()
            mTVPrice?.layoutParams = params
        }
        // Wraps the original price in square brackets before striking the whole text through, so
        // it reads as [originPrice] crossed out.
        mTVOriginPrice?.text = HighlightUtil.strikethrough("[" +
                HighlightUtil.highlight(info.originPrice, ContextCompat.getColor(context, R.color.color_000000)) + "]")
        // Opens the goods URL in the app's web screen, limited to this package; SINGLE_TOP reuses
        // an instance already on top instead of stacking another.
        mIVDescInfo?.setOnClickListener {
            val intent = WebActivityIntent()
            intent.webUrl = info.goodsUrl
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setPackage(DeviceInfoCollector.getPackageName(context))
            context.startActivity(intent)
        }
        // Fires on every update call, so each refresh of the same item logs another exposure.
        TrackHelper.trackEvent("kf_pay_economic_card_sw", hashMapOf<String, Any>(
            "title" to info.title,
            "sku_id" to info.goodsId
        ))
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    override fun addListener(listener: ICardView.CardListener) {
        mCardListener = listener
    }
}
