/*
 * Int constants for a service lifecycle: idle, running or paused.
 */
package com.didi.sdk.business.api.serving.hundredtwentyzbpvfm;

public interface ServiceState {
    int IDLE = 0;
    int RUNNING = 1;
    int PAUSED = 2;
}
