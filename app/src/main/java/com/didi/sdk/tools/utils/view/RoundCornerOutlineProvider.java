package com.didi.sdk.tools.utils.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outline of the view's bounds with round corners of the given radius. */
public class RoundCornerOutlineProvider extends ViewOutlineProvider {
    private final float cornerRadius;

    public RoundCornerOutlineProvider(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
    }
}
