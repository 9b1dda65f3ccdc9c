/*
 * Replacement for the logging library (com.didi.sdk.logging), not served: a named logger, a method per level for
 * a formatted message, a map and a throwable, event lines, binary records and its header type.
 */
package com.didi.sdk.logging;

import java.util.Map;

public interface Logger {
    String getName();

    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    void trace(String msg, Object... args);

    void infoEvent(String event, Object... args);

    void debugEvent(String event, Object... args);

    void warnEvent(String event, Object... args);

    void errorEvent(String event, Object... args);

    void verbose(String msg, Map<?, ?> map);

    void debug(String msg, Map<?, ?> map);

    void info(String msg, Map<?, ?> map);

    void warn(String msg, Map<?, ?> map);

    void error(String msg, Map<?, ?> map);

    void verbose(String msg, Throwable t);

    void debug(String msg, Throwable t);

    void info(String msg, Throwable t);

    void warn(String msg, Throwable t);

    void error(String msg, Throwable t);

    void event(String event);

    void trace(String msg);

    void binary(byte[] data);

    void setHeaderType(HeaderType type);

    HeaderType getHeaderType();

    boolean isVerboseEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();
}
