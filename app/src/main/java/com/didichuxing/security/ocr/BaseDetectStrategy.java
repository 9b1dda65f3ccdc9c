package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

/** How a capture judges the detection results of its frames, what it tells the driver, and which frame it keeps. */
public abstract class BaseDetectStrategy {
    protected final OcrPresenter presenter;

    protected BaseDetectStrategy(OcrPresenter presenter) {
        this.presenter = presenter;
    }

    public abstract int getType();

    public abstract void onStart();

    public abstract boolean isAlgoModelDisabled();

    /** Judges a frame's result; true when the result is empty. */
    public abstract boolean processDetectResult(DetectResultBean bean, int areaID, int algoType, boolean isSmartCurtain);

    public abstract boolean isDetectPassed(DetectResultBean bean, int areaID, int algoType);

    public abstract String getTipMessage(DetectResultBean bean, int areaID, int algoType);

    public abstract int getTipType(DetectResultBean bean, int areaID, int algoType);

    public abstract OcrPresenter.CandidateFrame[] updateCandidates(OcrPresenter.CandidateFrame[] beans,
                                                                   DetectResultBean allBean, byte[] imageData);

    public abstract float getBestLicenseScore();

    public abstract boolean isQualityBetter(DetectResultBean resultBean, DetectResultBean cacheResultBean);

    public abstract void onRecognizeStart();

    /** Keeps a passed frame; the third picks the best of three for the presenter. */
    public abstract boolean cacheCapture(boolean success, DetectResultBean resultBean, byte[] bytes);

    public abstract boolean needScreenDetection(int continuousDetectionNumber);

    public abstract String getFailMessage();

    public abstract void playUploadSound();

    public abstract Bitmap cropResultBitmap(Bitmap imageBitmap, Bitmap settings, DetectResultBean allBean);
}
