/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the detection page's controller: the tip shown, the\n * sound played, and where the detect rectangle lies (a box is in it when inside; its distance score is the share of\n * the rectangle it covers).
 */
package com.didi.safety.onesdk.business.detect;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import com.didi.safety.onesdk.config.DetectConfig;

public class DetectController {
    private final DetectConfig config;
    private final RectF detectRect;
    public String tip;
    public int sound;
    /** The page's buttons pressed, in order. */
    public final List<String> actions = new ArrayList<>();

    public DetectController(DetectConfig config, RectF detectRect) {
        this.config = config;
        this.detectRect = detectRect;
    }

    public DetectConfig getConfig() {
        return config;
    }

    public void showTip(String tip, int type) {
        this.tip = tip;
    }

    public void playSound(int resId) {
        sound = resId;
    }

    public boolean isInDetectRect(int areaId, int algoType, float x1, float y1, float x2, float y2) {
        return detectRect.contains(new RectF(x1, y1, x2, y2));
    }

    public float getDistanceScore(int areaId, int algoType, float x1, float y1, float x2, float y2) {
        return (x2 - x1) * (y2 - y1) / (detectRect.width() * detectRect.height());
    }

    public void onFlashlightClick() {
        actions.add("onFlashlightClick");
    }

    public void onShootRequireClick() {
        actions.add("onShootRequireClick");
    }

    public void onUploadConfirm() {
        actions.add("onUploadConfirm");
    }

    public void onRecapture() {
        actions.add("onRecapture");
    }

    public void onQuit() {
        actions.add("onQuit");
    }

    public void onDetectAreaClick() {
        actions.add("onDetectAreaClick");
    }

    public void onZoomIn() {
        actions.add("onZoomIn");
    }

    public void onCloseBigUploadImage() {
        actions.add("onCloseBigUploadImage");
    }

    public void onVolumeClick() {
        actions.add("onVolumeClick");
    }
}
