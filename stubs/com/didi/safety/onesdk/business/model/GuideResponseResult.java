/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the guide's answer: the colours of the page's button.
 */
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    public static class ViewColor {
        public String gradientStartColor;
        public String gradientEndColor;
        public String themeColor;
    }
}
