package com.sdk.address.waypoint.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.sdk.address.util.DisplayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WayPointAddTipsViewTest {
    private static MotionEvent tap(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0);
    }

    @Test
    public void onlyTheCloseAreaLetsATouchThrough() {
        WayPointAddTipsView tips = new WayPointAddTipsView(RuntimeEnvironment.getApplication());
        assertNotNull(tips.closeButton);
        int width = DisplayUtil.getScreenWidth(tips.getContext());
        assertTrue(tips.onTouchEvent(tap(width / 2f)));
        assertFalse(tips.onTouchEvent(tap(width - DisplayUtil.dp2px(tips.getContext(), 15))));
    }
}
