/*
 * A tips bubble inflated from a layout and pinned to its parent's top right at a fixed 45dp
 * height. The constructor caches the screen width and two dp sizes before it inflates the layout.
 * The touch handler uses these values to pass only touches in a narrow horizontal band to default
 * handling and consumes every other touch.
 */
package com.sdk.address.waypoint.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sdk.address.R;
import com.sdk.address.util.DisplayUtil;

/**
 * 地址Tips类
 */
public class WayPointAddTipsView extends RelativeLayout {
    public ImageView closeButton = null;
    private int screenWidth = 0;
    private int rightInset=0;
    private int hitAreaWidth=0;
    public WayPointAddTipsView(Context context) {
        super(context);
        screenWidth=DisplayUtil.getScreenWidth(getContext());
        rightInset=DisplayUtil.dp2px(getContext(),8);
        hitAreaWidth=DisplayUtil.dp2px(getContext(),25);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.way_point_tips_layout_view, this);
        closeButton = this.findViewById(R.id.way_point_address_click_tips_close);
        final int height = DisplayUtil.dp2px(getContext(), 45);
        final int topOffset= DisplayUtil.dp2px(getContext(), 12);
        final int rightMargin = DisplayUtil.dp2px(getContext(), 8);
        final LayoutParams vlp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        vlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A negative top margin moves the view 12dp above its normal top edge.
        vlp.topMargin = -topOffset;
        vlp.rightMargin = rightMargin;
        this.setLayoutParams(vlp);
    }

    // 只有关闭按钮区域内的触摸交给默认处理，其余触摸直接消费
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        boolean result = false;
        // Example: for a 1080px screen with rightInset 24 and hitAreaWidth 75, only 1005 < x <
        // 1056 reaches super; x = 500 is consumed.
        if (ev.getX() > (screenWidth - hitAreaWidth) && ev.getX() < (screenWidth - rightInset)){
            result = super.onTouchEvent(ev);
        } else{
            result = true;
        }
        return result;
    }
}
