package com.didi.payment.base.log;

import java.util.Map;

/**
 * Logging contract with four severity methods, a level setter and a separate event method, each
 * logging method taking a tag and a parameter map.
 */
public interface EventLogger {

    public void logVerbose(String tag, Map<String, Object> params);

    public void logInfo(String tag, Map<String, Object> params);

    public void logWarning(String tag, Map<String, Object> params);

    public void logError(String tag, Map<String, Object> params);

    public void setLevel(int level);

    public void logEvent(String tag, Map<String, Object> params);
}
