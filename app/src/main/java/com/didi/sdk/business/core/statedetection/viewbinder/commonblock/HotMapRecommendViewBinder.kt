/*
 * Renders one hot-map recommendation as a RecyclerView card and opens a navigation dialog when the
 * card is tapped. onBindViewHolder fills the place name, distance, up to three label chips, an
 * optional recommendation strip and a divider. A tap first reports the item's NavInfo and adapter
 * position to the constructor callback, then shows a two-button dialog. In that dialog, button
 * type 1 puts the car online and any other button starts navigation to the item's coordinates.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.NavigationServiceProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionHotmapv2ItemBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.statedetection.widgets.NavDialogPresenter
import com.didi.sdk.foundation.tools.CommonUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.GuidePop

import me.drakeet.multitype.ItemViewBinder

/**
 * mContext supplies the dialog strings and is cast to FragmentActivity in showNavDialog, so it has
 * to be one by the time a card is tapped.
 */
class HotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: ((MapServiceProvider.NavInfo?, Int) -> Unit)
) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.HotMapRecommendResult.RecommendItem, HotMapRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Recycled holders keep their previous state, so each optional view below is explicitly set to
     * visible or gone.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.HotMapRecommendResult.RecommendItem) {
        val binding = holder.binding
        val mNavInfo = MapServiceProvider.NavInfo(
            item.lat,
            item.lng,
            item.name,
            4,
            null
        )

        binding.locationTv.text = item.name
        binding.tvDistanceDesc.text = item.distanceDesc

        item.labels?.let {
            addRecommendLabel(binding.llLabels, it)
        }

        // The recommendation strip appears only when item.recommend is non-null; otherwise the run
        // branch hides it.
        item.recommend?.let {recomment ->
            binding.llRecommend.visibility = View.VISIBLE
            val bgColorCode = CommonUtil.parseColor(
                recomment.backgroundColor,
                R.color.color_FFF4EB
            )
            val radius = CommonUtil.getDimen(R.dimen._10_dp).toFloat()
            // The start and end colors are the same value, so the strip is a flat fill with all
            // four corners rounded by the same 10dp radius.
            binding.llRecommend.background = CommonUtil.createGradientDrawable(GradientDrawable(),
                bgColorCode,
                bgColorCode,
                GradientDrawable.Orientation.LEFT_RIGHT,
                radius,
                radius,
                radius,
                radius)
            binding.ivRfIcon.loadImage(recomment.iconUrl)
            binding.tvRfText.text = recomment.text
            binding.tvRfText.setTextColor(CommonUtil.parseColor(recomment.textColor, R.color.color_FB6C02))

            binding.tvRfHighlightText.text = recomment.highlightText
            binding.tvRfHighlightText.setTextColor(CommonUtil.parseColor(recomment.highlightColor, R.color.color_FB6C02))

            // The guide icon and its bubble appear only when guideText has content; the click
            // listener captures that text for showBubble.
            if(!recomment.guideText.isNullOrEmpty()){
                binding.ivRfGuideIcon.visibility = View.VISIBLE
                binding.ivRfGuideIcon.loadImage(recomment.guideIconUrl)
                binding.ivRfGuideIcon.setOnClickListener {
                    showBubble(recomment.guideText, binding.ivRfGuideIcon)
                }
            }else{
                binding.ivRfGuideIcon.visibility = View.GONE
            }
        } ?: run {
            binding.llRecommend.visibility = View.GONE
        }


        // adapterPosition is read when the click happens, not at bind time, so the callback gets
        // the card's current position. The callback runs before the dialog is shown.
        binding.clickArea.setOnClickListener {
            callback(mNavInfo, holder.adapterPosition)
            showNavDialog(mNavInfo)
        }

        // INVISIBLE keeps the divider's space, so cards are the same height whether or not the
        // line is drawn.
        if (item.showDivider) {
            binding.line.visibility = View.VISIBLE
        } else {
            binding.line.visibility = View.INVISIBLE
        }
        // Runs on every bind, so a card that scrolls back into view is reported again.
        StateDetectTracker.trackShow(item)
    }

    /**
     * Shows a dismissable tooltip under the anchor, at most 198dp wide; empty text shows nothing.
     */
    private fun showBubble(bubbleText:String, anchorView: View){
        if(StringUtils.isEmpty(bubbleText)){
            return
        }

        // getLocationOnScreen writes x into index 0 and y into index 1; only the x value is passed
        // to show.
        val location : IntArray = IntArray(2)
        anchorView.getLocationOnScreen(location)

        GuidePop.Builder()
            .text(bubbleText)
            .cancelable(true)
            .maxWidth(CommonUtil.getDimen(R.dimen._198_dp))
            .outsideTouchable(true)
            .gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .offset(0)
            .build(anchorView.context)
            .show(anchorView,0, CommonUtil.getDimen(R.dimen.__6_dp), location[0])
    }

    /**
     * A new presenter is built for each tap. Its listener compares the pressed button's type
     * against the types set in buildNavDialogInfo.
     */
    private fun showNavDialog(mNavInfo: MapServiceProvider.NavInfo?) {
        val navDialogPresenter = NavDialogPresenter(buildNavDialogInfo(mContext))
        navDialogPresenter.setButtonClickListener(object : DialogServiceProvider.ButtonClickListener {
            override fun onClick(buttonType: Int, buttonIndex: Int, closeReason: String) {
                if (buttonType == 1) {
                    CarStatusManager.getInstance().goOnline()
                } else {
                    NavigationServiceProvider.getInstance()
                        .startNavigation(mContext as? FragmentActivity, mNavInfo)
                }
            }
        })
        navDialogPresenter.show(mContext as FragmentActivity)
    }

    /**
     * Creates the dialog with a non-highlighted type 2 refuse button and a highlighted type 1
     * accept button. The listener in showNavDialog sends type 1 to goOnline and any other type to
     * navigation. The text callback simply runs the Runnable it receives.
     */
    private fun buildNavDialogInfo(context: Context): DialogServiceProvider.DialogInfo {
        return DialogServiceProvider.DialogInfo.Builder()
            .type(1)
            .icon(R.drawable.hh_state_detection_icon_hotmapv2_block_nav_order)
            .title(context.resources.getString(R.string.hh_state_detection_new_state_detect_hotmapv2_block_nav_dialog_title))
            .style(1)
            .cancelable(true)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .type(2)
                    .highlight(false)
                    .text(context.resources.getString(R.string.hh_state_detection_new_state_detect_hot_map_dialog_content_on_refuse))
                    .build()
            )
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .type(1)
                    .highlight(true)
                    .text(context.resources.getString(R.string.hh_state_detection_new_state_detect_hot_map_dialog_content_on_access))
                    .build()
            )
            .callback(DialogServiceProvider.DialogInfo.TextCallback { r, _, _ ->
                r.run()
            })
            .build()
    }

    /**
     * Keeps the view binding so onBindViewHolder can reach the card's views without lookups.
     */
    class ViewHolder(val binding: HhStateDetectionItemItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun addRecommendLabel(
        parent: LinearLayout,
        recommendLabels: List<StateDetectHotMapRecommendResponse.HotMapRecommendResult.RecommendItem.RecommendLabel>
    ) {
        /**
         * Clears chips from an earlier bind before anything else, so a recycled row never keeps
         * old labels.
         */
        parent.removeAllViews()
        if (recommendLabels.isEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE

        /**
         * With five labels, only indices 0, 1 and 2 produce chips; indices 3 and 4 are skipped.
         */
        recommendLabels.forEachIndexed{ index, label ->
            // only the first three labels are shown
            if (index <= 2) {
                val v1Binding = HhStateDetectionHotmapv2ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                val v1 = v1Binding.root
                v1.text = label.text
                v1.setTextColor(
                    CommonUtil.parseColor(
                        label.textColor,
                        R.color.color_666666
                    )
                )
                val bgColorCode = CommonUtil.parseColor(
                    label.backgroundColor,
                    R.color.color_14666666
                )
                val radius = CommonUtil.getDimen(R.dimen._10_dp).toFloat()
                v1.background = CommonUtil.createGradientDrawable(
                    GradientDrawable(),
                    bgColorCode,
                    bgColorCode,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    radius,
                    radius,
                    radius,
                    radius
                )

                // Inflating with the parent but without attaching gives the chip LayoutParams from
                // that LinearLayout, which are MarginLayoutParams. The safe cast just leaves
                // params null if that does not hold.
                val params = v1.layoutParams as? ViewGroup.MarginLayoutParams
                // Only chips after the first get a 6dp left margin, so the row starts flush and
                // the chips are evenly spaced.
                if (index > 0) {
                    params?.leftMargin = CommonUtil.getDimen(R.dimen._6_dp)
                    v1.layoutParams = params
                }

                parent.addView(v1)
            }
        }
    }

}
