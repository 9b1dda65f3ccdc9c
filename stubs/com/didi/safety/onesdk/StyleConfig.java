/*
 * Plain stand-in for the OneSDK capture engine: the pages' style (1 hxz, 2 pink, 3 honghu, else the default).
 */
package com.didi.safety.onesdk;

public class StyleConfig {
    public final int style;

    public StyleConfig(int style) {
        this.style = style;
    }
}
