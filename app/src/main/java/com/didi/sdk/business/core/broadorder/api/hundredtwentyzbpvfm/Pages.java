/*
 * Two int page constants, pageFour 4 and pageThree 3.
 */
package com.didi.sdk.business.core.broadorder.api.hundredtwentyzbpvfm;

public interface Pages {
    int pageFour = 4;
    int pageThree = 3;
}
