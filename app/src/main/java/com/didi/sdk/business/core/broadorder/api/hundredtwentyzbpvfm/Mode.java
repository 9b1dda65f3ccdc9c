package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

public interface Mode {
    /**
     * mode off
     */
    int modeOff = 0;

    /**
     * mode on
     */
    int modeOn = 1;
}
