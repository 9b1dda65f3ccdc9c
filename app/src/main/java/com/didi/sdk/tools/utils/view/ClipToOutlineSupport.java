/*
 * Rounds a view's corners by turning on outline clipping with a RoundCornerOutlineProvider of the
 * given radius; the static helper wraps the view and calls the instance method.
 */
package com.didi.sdk.tools.utils.view;

import android.os.Build;
import android.view.View;

public class ClipToOutlineSupport {

    private final View view;

    public ClipToOutlineSupport(View view) {
        this.view = view;
    }

    /**
     * 将view周边剪成圆角
     * @param view
     * @param cornerRadius 圆角弧度
     */
    public static void clipViewToOutline(View view, float cornerRadius) {
        ClipToOutlineSupport clipToOutlineSupport = new ClipToOutlineSupport(view);
        clipToOutlineSupport.clipToOutline(cornerRadius);
    }

    /**
     * 将view周边剪成圆角
     * @param cornerRadius 圆角弧度
     */
    public void clipToOutline(float cornerRadius) {
        // Outline clipping and providers exist only from API 21, so on older versions the view is
        // left unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundCornerOutlineProvider(cornerRadius));
        }
    }
}
