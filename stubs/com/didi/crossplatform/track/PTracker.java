/*
 * Plain stand-in for the cross-platform engine tracking library (com.didi.crossplatform.track): a tracker of an
 * engine's steps, each reported with its outcome and the time from its start.
 */
package com.didi.crossplatform.track;

import android.os.SystemClock;

import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PTracker extends EngineTracker {
    private final Map<EngineItem.CommonIndicator, Long> starts = new ConcurrentHashMap<>();

    public PTracker(EngineInfo info) {
        super(info);
    }

    public void trackCommonEngineStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        starts.put(indicator, SystemClock.uptimeMillis());
    }

    public void trackCommonEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg,
                                     int errorCode, Map<String, Object> extra) {
        Long start = starts.remove(indicator);
        report(indicator, success, success ? null : errorCode + " " + errorMsg,
                start == null ? 0 : SystemClock.uptimeMillis() - start);
    }
}
