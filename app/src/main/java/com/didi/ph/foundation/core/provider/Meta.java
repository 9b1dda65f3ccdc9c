/*
 * Reports an int code, a long time value and a trace id string.
 */
package com.didi.ph.foundation.core.provider;

public interface Meta {
    int getCode();
    long getTime();
    String getTraceId();
}
