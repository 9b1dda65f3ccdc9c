package com.didichuxing.diface.biz.bioassay.self.M.report_failed;

/** Why a liveness check failed: whose check, its session, and the failure's code and message. */
public class ReportFailedParam {
    public String token;
    public int bizCode;
    public String sessionId;
    public int code;
    public String message;
}
