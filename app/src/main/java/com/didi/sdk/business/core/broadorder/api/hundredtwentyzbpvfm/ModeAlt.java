/*
 * Two int constants, modeOff 0 and modeOn 1, with no behaviour.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

public interface ModeAlt {
    int modeOff = 0;
    int modeOn = 1;
}
