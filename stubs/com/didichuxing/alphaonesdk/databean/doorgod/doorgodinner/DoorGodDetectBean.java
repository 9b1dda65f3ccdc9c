/*
 * Plain stand-in for the alpha OneSDK models (door-god, card and car-face detection, not had on the JVM): a detected box: its label, corners and probability.
 */
package com.didichuxing.alphaonesdk.databean.doorgod.doorgodinner;

public class DoorGodDetectBean {
    public int label;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float prob;
}
