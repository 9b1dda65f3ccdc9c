/*
 * Empty holder class; its private constructor prevents instantiation from outside the class.
 */
package com.didi.support.device;

public final class DeviceHelper {
    private DeviceHelper() {
    }
}
