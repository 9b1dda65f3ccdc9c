/*
 * Plain stand-in for the alpha OneSDK models (door-god, card and car-face detection, not had on the JVM): the door-god model's result of a frame: the boxes, the\n * picture's quality, the screen (card) scores and the car's outlook.
 */
package com.didichuxing.alphaonesdk.databean.doorgod;

import com.didichuxing.alphaonesdk.databean.doorgod.doorgodinner.DoorGodDetectBean;

public class DoorGodResultBean {
    public DoorGodDetectBean[] detection_result;
    public Quality quality_result;
    public Screen screen_result;
    public OutLook outLook_result;

    public static class Quality {
        public float prob_qualityCar;
        public float prob_blurCar;
        public float prob_reflectiveCar;
    }

    public static class Screen {
        public float license_score;
        public float screen_score;
    }

    public static class OutLook {
        public float prob_closedoor;
        public float prob_dark;
    }
}
