/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the dimmed overlay around the detect area (the\n * target view).
 */
package com.didi.safety.onesdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class HollowEffectView extends View {
    private View target;

    public HollowEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View target) {
        this.target = target;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target != null) {
            canvas.clipRect(new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom()),
                    Region.Op.DIFFERENCE);
        }
        canvas.drawColor(Color.argb(153, 0, 0, 0));
    }
}
