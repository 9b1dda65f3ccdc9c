/*
 * Plain stand-in for the cross-platform engine tracking library (com.didi.crossplatform.track): keeps what it is
 * told in memory, as the tracking server would receive it.
 */
package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EngineTracker {
    private static final List<Object[]> REPORTS = Collections.synchronizedList(new ArrayList<>());
    protected final EngineInfo info;

    public EngineTracker(EngineInfo info) {
        this.info = info;
    }

    public void report(EngineItem.CommonIndicator indicator, boolean isSucceed, String errorCode, long timeCost) {
        REPORTS.add(new Object[]{info, indicator, isSucceed, errorCode, timeCost});
    }

    public void report(EngineItem item) {
        REPORTS.add(new Object[]{info, item});
    }

    public static List<Object[]> getReports() {
        return REPORTS;
    }
}
