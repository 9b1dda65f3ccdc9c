package com.didichuxing.security.carface.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.detect.DetectController;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.config.DetectConfig;
import com.didichuxing.security.carface.R;

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarfaceTransportVerticalDetectViewTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void theViewShowsItsControlsGuideAndResultAndItsButtonsReachTheController() {
        FragmentActivity activity = Pages.start(FragmentActivity.class).get();
        DetectController controller = new DetectController(new DetectConfig(), new RectF(0, 0, 100, 100));
        CarfaceTransportVerticalDetectView view = new CarfaceTransportVerticalDetectView();
        view.init(activity, controller);
        GuideResponseResult.ViewColor colors = new GuideResponseResult.ViewColor();
        colors.gradientStartColor = "#FF8800";
        colors.gradientEndColor = "#FF4400";
        colors.themeColor = "#FF6600";
        view.setViewColor(colors);
        view.showVolumeIcon(true);
        view.setVolumeOn(true);
        view.setFaqUrl("https://help.example/carface");
        DetectConfig layout = new DetectConfig();
        layout.headPitchLimit = 40;
        view.setLayoutConfig(layout);
        assertEquals(40, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.carface_video_view).getLayoutParams()).topMargin);

        activity.findViewById(R.id.shannon_detect_flashlight_icon).performClick();
        activity.findViewById(R.id.shannon_detect_shoot_require).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.shannon_detection_fragment_container)
                instanceof ShootRequireFragment);

        view.setResultShown(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shannon_upload_function_area).getVisibility());
        activity.findViewById(R.id.shannon_upload_confirm).performClick();
        activity.findViewById(R.id.shannon_upload_recapture_btn).performClick();
        assertEquals("[onFlashlightClick, onShootRequireClick, onUploadConfirm, onRecapture]", controller.actions.toString());

        activity.findViewById(R.id.carface_transport_faq_icon).performClick();
        Intent faq = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://help.example/carface", faq.getDataString());
    }
}
