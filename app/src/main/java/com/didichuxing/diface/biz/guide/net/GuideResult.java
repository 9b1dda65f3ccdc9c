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
        public java.util.List<String> flipCameraType;
        public String user_name;
        public String[] highlightKeys;
        public AppealInfo appealInfo;

        public AppealInfo getAppealInfo() {
            return appealInfo;
        }

        public static class AppealInfo {
            public String offlineLink;
            public String name;
        }

        public static class CaptureInfo {
            public boolean captureAttackEnable;
            public boolean captureDetectEnable;
        }
    }
}
