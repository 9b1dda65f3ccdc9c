/*
 * Start and stop callbacks that PreviewController forwards when a callback is set.
 */
package com.didichuxing.diface.hundredtwentymlftd;

public interface PreviewStateCallback {

    void onStart();


    void onStop();


}
