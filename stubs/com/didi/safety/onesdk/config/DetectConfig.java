/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the detection page's settings (thresholds of the door-god model and the page's layout).
 */
package com.didi.safety.onesdk.config;

public class DetectConfig {
    public boolean algoModelSwitch = true;
    public boolean screenModelSwitch = true;
    public int algoType;
    public float toFarScore = 0.3f;
    public float toCloseScore = 0.95f;
    public float screenLicenseScore = 0.5f;
    public float dectConf = 0.6f;
    public float blurThreshold = 0.8f;
    public float reflectiveScore = 0.8f;
    public float headPitchLimit;
    public float translateY;
}
