/*
 * Replacement for the logging library (com.didi.sdk.logging), not served: the header a logger writes.
 */
package com.didi.sdk.logging;

public enum HeaderType {
    NONE, SHORT, FULL
}
