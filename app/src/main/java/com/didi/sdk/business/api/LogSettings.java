package com.didi.sdk.business.api;

/**
 * Where and under which tag the SDK's log is written.
 */
public interface LogSettings {
    String logFileName();

    String logTag();
}
