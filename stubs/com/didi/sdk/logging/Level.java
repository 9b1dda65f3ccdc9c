/*
 * Replacement for the logging library (com.didi.sdk.logging), not served: the levels of a log line.
 */
package com.didi.sdk.logging;

public enum Level {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
