/*
 * Int constants for a serving phase: inactive, active or done.
 */
package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

public interface ServingStatus {

    int INACTIVE = 0;
    int ACTIVE = 1;
    int DONE = 2;
}
