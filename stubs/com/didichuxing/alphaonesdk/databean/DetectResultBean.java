/*
 * Plain stand-in for the alpha OneSDK models (door-god, card and car-face detection, not had on the JVM): a
 * detection result of one frame.
 */
package com.didichuxing.alphaonesdk.databean;

import com.didichuxing.alphaonesdk.databean.doorgod.DoorGodResultBean;

public class DetectResultBean {
    public DoorGodResultBean doorGodResultBean;
}
