/*
 * Single-method listener that PreviewController keeps as its detect listener.
 */
package com.didichuxing.diface.hundredtwentymlftd;

public interface DetectListener {

    void onDetect();

}
