/*
 * Renders one serial order card from a BroadOrder. Every constructor inflates the card layout into
 * this LinearLayout and caches its child views, so bindOrder can run on any instance. bindOrder
 * fills the card in a fixed sequence: tag colors, header gradient, category icon, top banner,
 * price block with rebuilt constraints and margins, two tag flow lists, and last the ordinary
 * area, which binds itself. The image setters hide their views and the list setters pass empty
 * lists when the order lacks data, so a reused card shows no stale content.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.didi.sdk.business.api.ThemeApi;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.view.view.CustomTagFlowLayout;
import com.didi.sdk.business.core.broadorder.view.view.OrderPriceInfoAreaView;
import com.didi.sdk.business.core.broadorder.view.view.SerialOrderCardOrdinaryAreaView;
import com.didi.sdk.foundation.tools.UiTools;
import com.didi.sdk.tools.utils.ActivityUtils;
import com.didi.sdk.tools.utils.ColorUtil;
import com.didi.sdk.foundation.tools.UiUtils;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.tag.ITag;
import com.peltelin.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 串单订单卡片 View
 */
public class SerialOrderCardView extends LinearLayout {
    /**
     * root view
     */
    private ConstraintLayout rootContainer;
    /**
     * root bg
     */
    private ImageView backgroundView;
    /**
     * left top category
     */
    private AutoFitNetImageView categoryIcon;
    /**
     * 标题上一行的大背景图
     */
    private NetImageView topBigTagView;
    /**
     * 价格信息
     */
    private OrderPriceInfoAreaView priceInfoView;
    /**
     * tag info 列表
     */
    private CustomTagFlowLayout tagInfoFlowLayout;

    /**
     * 右侧信息
     */
    private CustomTagFlowLayout rightInfoFlowLayout;

    /**
     * normal order card content view
     */
    private SerialOrderCardOrdinaryAreaView ordinaryAreaView;

    /**
     * Serial tag background and label, recolored from the theme on every bindOrder.
     */
    private ImageView tagBackground;
    private KfTextView tagText;

    public SerialOrderCardView(Context context) {
        super(context);
        initViews(context);
    }


    public SerialOrderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public SerialOrderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below find them; a missing id would leave a field null and fail later in
        // bindOrder.
        View view = LayoutInflater.from(context).inflate(R.layout.hh_main_view_serial_card, this);
        rootContainer = view.findViewById(R.id.cl_root_container);
        backgroundView = view.findViewById(R.id.broad_order_bg);
        categoryIcon = view.findViewById(R.id.broad_order_category);
        topBigTagView = view.findViewById(R.id.broad_order_top_big_tag);
        priceInfoView = view.findViewById(R.id.broad_order_show_order_price_info);
        tagInfoFlowLayout = view.findViewById(R.id.view_tag_info_list_flowlayout);
        rightInfoFlowLayout = view.findViewById(R.id.view_right_info_flowlayout);
        ordinaryAreaView = view.findViewById(R.id.broad_order_show_order_ordinary_area);
        tagBackground = view.findViewById(R.id.serial_tag_bg);
        tagText = view.findViewById(R.id.serial_tag);
    }

    /**
     * 填充订单信息
     *
     * @param broadOrder 订单信息
     */
    public void bindOrder(final BroadOrder broadOrder) {

        // Loading or applying the tint can throw; the exception is only printed, so the remaining
        // steps still bind the card.
        try {
            ColorStateList colorStateList = tagBackground.getContext().getResources().getColorStateList(R.color.main_color_alpha_10);
            tagBackground.setImageTintList(colorStateList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        tagText.setTextColor(ThemeApi.getInstance().getMainColor());
        // 标题背景
        setTitleGradientBg(broadOrder);
        // 设置类型的 icon
        setOrderCategoryIcon(broadOrder);
        // 设置大图
        setTopBigTag(broadOrder);
        // 设置价格信息
        setPriceInfo(broadOrder);
        // 设置标签信息
        setTagInfoListFlowList(broadOrder);
        // 设置右侧信息
        setRightInfoFlowList(broadOrder);
        //设置订单常规区文案
        ordinaryAreaView.bindOrder(broadOrder);
    }

    private void setPriceInfo(BroadOrder broadOrder) {
        // The price view's position is rebuilt in code on each bind rather than taken from the
        // layout file.
        priceInfoView.setPriceInfo(broadOrder.mPriceType, broadOrder.mPriceInfo);
        // The set copies the root's current constraints, drops every constraint of the price view,
        // then pins its left to the parent and its top under the category icon; applyTo writes
        // them back to the layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootContainer);
        constraintSet.clear(R.id.broad_order_show_order_price_info);
        constraintSet.connect(R.id.broad_order_show_order_price_info, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(R.id.broad_order_show_order_price_info, ConstraintSet.TOP, R.id.broad_order_category, ConstraintSet.BOTTOM);
        constraintSet.applyTo(rootContainer);
        // The params are read after applyTo so the size and margin edits below build on what the
        // constraint set just applied.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) priceInfoView.getLayoutParams();

        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = UiTools.getDimenPx(R.dimen._15_dp);
        // Price type 1 reserves 60dp on the right and any other type 40dp; the top margin is 4dp
        // and the left 15dp either way, so only the right margin depends on the type.
        if (broadOrder.mPriceType == 1) {
            layoutParams.topMargin = UiTools.getDimenPx(R.dimen._4_dp);
            layoutParams.rightMargin = UiTools.getDimenPx(R.dimen._60_dp);
        } else {
            layoutParams.topMargin = UiTools.getDimenPx(R.dimen._4_dp);
            layoutParams.rightMargin = UiTools.getDimenPx(R.dimen._40_dp);
        }
        // Setting the params again makes the view use the new margins on the next layout.
        priceInfoView.setLayoutParams(layoutParams);
    }

    private void setTitleGradientBg(BroadOrder broadOrder) {
        // The order is not read here: the header fades from the theme main color at 12% alpha to
        // white, top to bottom, so every card gets the same background for a given theme.
        int startColor = ColorUtil.applyAlpha(ThemeApi.getInstance().getMainColor(), 0.12f);
        backgroundView.setBackground(
                UiTools.createGradient(new GradientDrawable(),
                        startColor,
                        Color.WHITE,
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        UiUtils.toPxFloat(15.0f),
                        UiUtils.toPxFloat(15.0f), 0.0f, 0.0f)
        );
    }

    private void setOrderCategoryIcon(BroadOrder broadOrder) {
        // A null or empty URL hides the icon with GONE, so it takes no space above the price view
        // pinned under it.
        if (!StringUtils.isEmpty((CharSequence) broadOrder.serialOrderCategoryIcon)) {
            categoryIcon.setVisibility(VISIBLE);
            categoryIcon.setImageUrl(broadOrder.serialOrderCategoryIcon);
        } else {
            categoryIcon.setVisibility(GONE);
        }
    }

    private void setTopBigTag(final BroadOrder broadOrder) {
        // Stays null when tagInfo is absent, which the check below treats like an empty URL.
        String tagIconUrl = null;
        if (broadOrder.tagInfo != null) {
            tagIconUrl = broadOrder.tagInfo.tagIconUrl;
        }
        final Activity activity = UiTools.getActivity(this);
        // The banner shows only when a URL exists and ActivityUtils does not report the host
        // activity as unavailable; otherwise it is hidden.
        if (StringUtils.isEmpty((CharSequence) tagIconUrl) || ActivityUtils.isActivityUnavailable(activity)) {
            topBigTagView.setVisibility(GONE);
        } else {
            topBigTagView.setVisibility(VISIBLE);
            topBigTagView.setImageUrl(tagIconUrl);
        }
    }

    private void setTagInfoListFlowList(final BroadOrder broadOrder) {
        // A new list each bind, so setTags always gets a non-null list, empty when tagEntities is
        // null or empty.
        List<ITag> tags = new ArrayList<>();
        if (broadOrder.tagEntities != null && !broadOrder.tagEntities.isEmpty()) {
            tags.addAll(broadOrder.tagEntities);
        }
        tagInfoFlowLayout.setTags(tags);
    }

    private void setRightInfoFlowList(BroadOrder broadOrder) {
        // Same rule as the tag list: null or empty rightInfo yields an empty, non-null list.
        List<ITag> rightTags = new ArrayList<>();
        if (broadOrder.rightInfo != null && !broadOrder.rightInfo.isEmpty()) {
            rightTags.addAll(broadOrder.rightInfo);
        }
        rightInfoFlowLayout.setTags(rightTags);
    }
}
