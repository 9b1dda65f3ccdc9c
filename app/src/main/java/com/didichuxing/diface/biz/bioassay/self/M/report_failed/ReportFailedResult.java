package com.didichuxing.diface.biz.bioassay.self.M.report_failed;

import com.didichuxing.diface.utils.http.BaseResult;

/** The failure report's answer. */
public class ReportFailedResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
    }
}
