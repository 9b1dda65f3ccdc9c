package com.didi.payment.base.log;

import com.didi.sdk.business.api.LogService;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** Logs the pay events from the level set on (0 verbose, 1 info, 2 warning, 3 error); logEvent tracks them. */
class EventLoggerImpl implements EventLogger {
    private int level;

    @Override
    public void logVerbose(String tag, Map<String, Object> params) {
        log(0, tag, params);
    }

    @Override
    public void logInfo(String tag, Map<String, Object> params) {
        log(1, tag, params);
    }

    @Override
    public void logWarning(String tag, Map<String, Object> params) {
        log(2, tag, params);
    }

    @Override
    public void logError(String tag, Map<String, Object> params) {
        log(3, tag, params);
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void logEvent(String tag, Map<String, Object> params) {
        OmegaSDK.trackEvent(tag, params);
    }

    private void log(int at, String tag, Map<String, Object> params) {
        if (at >= level) {
            LogService.getInstance().info(tag, String.valueOf(params));
        }
    }
}
