package com.didichuxing.diface.biz.guide.net;

import com.didichuxing.diface.utils.http.BaseResult;

/** The guide's answer: its code and message, and how the check is to run. */
public class GuideResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
        public Result result;
    }

    public static class Result {
        public int buried;
        public int secure;
        public boolean syncOpenCamera;
        public int mark;
        public int alivePlan;
        public CaptureInfo captureInfo;

        public static class CaptureInfo {
            public boolean captureAttackEnable;
            public boolean captureDetectEnable;
        }
    }
}
