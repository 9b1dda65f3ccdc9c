/*
 * Lets a caller start a component and switch its integer mode.
 */
package com.didi.map.sdk.sharetrack.hundredtwentyzbpvfm;

public interface ControlCallback {
    void start();

    void setMode(int mode);
}
