/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): what the guide page's buttons do.
 */
package com.didi.safety.onesdk.business.guide;

public interface GuidePresenter {
    void onNextClick();

    void onBackClick();
}
