package com.didichuxing.diface.logger;

import java.util.HashMap;
import java.util.Map;

/** The parameters every face tracking event carries: the stage (e.g. "2", recording). */
public final class ReportParams {
    private ReportParams() {
    }

    public static Map<String, Object> addCommonParams(Map<String, Object> params, String stage) {
        Map<String, Object> common = params == null ? new HashMap<>() : params;
        common.put("stage", stage);
        return common;
    }
}
