/*
 * Replacement for the location SDK's listener (com.didichuxing.bigdata.dp.locsdk).
 */
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);
}
