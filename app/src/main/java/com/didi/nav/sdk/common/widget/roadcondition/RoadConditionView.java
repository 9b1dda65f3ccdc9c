package com.didi.nav.sdk.common.widget.roadcondition;

import android.content.Context;
import android.view.View;

/** The bar of the road conditions ahead. */
public class RoadConditionView extends View {
    public RoadConditionView(Context context) {
        super(context);
    }
}
