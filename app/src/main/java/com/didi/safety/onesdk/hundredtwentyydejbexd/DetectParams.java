/*
 * Public float thresholds and face-box bounds for detection, plus three level constants; nothing
 * here links the levels to the thresholds or checks their ranges.
 */
package com.didi.safety.onesdk.hundredtwentyydejbexd;

public class DetectParams {
    
    /**
     * Levels rise from low 0 to high 2, though no field in this class stores a level.
     */
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH = 2;
    

    public float blurThreshold;
    

    public float yawThreshold;
    

    public float pitchThreshold;
    

    public float rollThreshold;
    

    public float occlusionThreshold;
    

    public float illuminationMin;
    

    public float illuminationMax;
    

    public float faceSize;
    

    public float faceLeft;
    

    public float faceTop;
    

    public float faceRight;
    

    public float eyeOpenThreshold;
    

    public float mouthCloseThreshold;
    

    public float eyeCloseThreshold;
    

    public float mouthOpenThreshold;
}
