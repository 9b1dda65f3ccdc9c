package com.didi.map.sdk.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void aLightStatusBarGetsDarkIconsAndATranslucentOneGoesUnderTheContent() {
        Activity activity = Pages.start(Activity.class).get();
        StatusBarUtils.setStatusBarLight(activity);
        View decor = activity.getWindow().getDecorView();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        StatusBarUtils.setTranslucent(activity, true);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void aXiaomiThatHidesItsNotchHasNoCutout() {
        Activity activity = Pages.start(Activity.class).get();
        Settings.Global.putInt(activity.getContentResolver(), "force_black", 1);
        assertFalse(CutoutUtils.hasXiaomiCutout(activity, activity.getWindow(), true));
        assertFalse(CutoutUtils.hasBuiltInDisplayCutout(activity));
    }
}
