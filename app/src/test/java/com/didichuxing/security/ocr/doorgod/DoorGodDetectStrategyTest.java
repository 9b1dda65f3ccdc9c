package com.didichuxing.security.ocr.doorgod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.didi.safety.onesdk.business.detect.DetectController;
import com.didi.safety.onesdk.config.DetectConfig;
import com.didi.safety.onesdk.manager.OneSdkManager;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.doorgod.DoorGodResultBean;
import com.didichuxing.alphaonesdk.databean.doorgod.doorgodinner.DoorGodDetectBean;
import com.didichuxing.security.ocr.OcrPresenter;
import com.didichuxing.security.ocr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoorGodDetectStrategyTest {
    private final List<DetectResultBean> chosen = new ArrayList<>();
    private DetectController controller;
    private DoorGodDetectStrategy strategy;

    @Before
    public void setUp() {
        OneSdkManager.init(RuntimeEnvironment.getApplication());
        DetectConfig config = new DetectConfig();
        config.algoType = 3;
        controller = new DetectController(config, new RectF(0, 0, 100, 100));
        strategy = new DoorGodDetectStrategy(new OcrPresenter(controller, (bean, bytes) -> chosen.add(bean)));
    }

    private static DetectResultBean frame(float size, float blur, float quality) {
        DetectResultBean bean = new DetectResultBean();
        bean.doorGodResultBean = new DoorGodResultBean();
        DoorGodDetectBean box = new DoorGodDetectBean();
        box.label = 3;
        box.prob = 0.9f;
        box.x1 = box.y1 = 50 - size / 2;
        box.x2 = box.y2 = 50 + size / 2;
        bean.doorGodResultBean.detection_result = new DoorGodDetectBean[]{box};
        bean.doorGodResultBean.quality_result = new DoorGodResultBean.Quality();
        bean.doorGodResultBean.quality_result.prob_blurCar = blur;
        bean.doorGodResultBean.quality_result.prob_qualityCar = quality;
        bean.doorGodResultBean.screen_result = new DoorGodResultBean.Screen();
        return bean;
    }

    @Test
    public void framesAreScoredWithTheirTipsAndSounds() {
        DetectResultBean good = frame(80, 0.1f, 0.9f);
        assertFalse(strategy.processDetectResult(good, 0, 3, false));
        assertTrue(strategy.isDetectPassed(good, 0, 3));

        DetectResultBean blurred = frame(80, 0.9f, 0.9f);
        strategy.processDetectResult(blurred, 0, 3, false);
        assertFalse(strategy.isDetectPassed(blurred, 0, 3));
        assertEquals("照片可能过于模糊", strategy.getTipMessage(blurred, 0, 3));
        assertEquals(R.raw.safety_god_sound_no_good_quality_b, controller.sound);

        DetectResultBean far = frame(20, 0.1f, 0.9f);
        strategy.processDetectResult(far, 0, 3, false);
        assertEquals("请再靠近一些", strategy.getTipMessage(far, 0, 3));
        assertEquals(3, strategy.getTipType(far, 0, 3));
    }

    @Test
    public void theBestOfThreeIsKeptEvenWhenItIsTheThirdAndAnEmptyDetectionIsNotCropped() {
        DetectResultBean best = frame(80, 0.1f, 0.9f);
        assertTrue(strategy.cacheCapture(true, frame(80, 0.1f, 0.5f), new byte[1]));
        assertTrue(strategy.cacheCapture(true, frame(80, 0.1f, 0.6f), new byte[1]));
        assertFalse(strategy.cacheCapture(true, best, new byte[1]));
        assertEquals(1, chosen.size());
        assertSame(best, chosen.get(0));

        DetectResultBean empty = frame(80, 0.1f, 0.9f);
        empty.doorGodResultBean.detection_result = new DoorGodDetectBean[0];
        Bitmap settings = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        assertSame(settings, strategy.cropResultBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), settings, empty));
    }
}
