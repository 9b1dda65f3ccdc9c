package com.didichuxing.security.eid.bean;

import com.didichuxing.dfbasesdk.data.NewBaseResult;

/** The eID guide: the page's title and text. */
public class GuideResult extends NewBaseResult<GuideResult.Result> {
    public static class Result {
        public String sessionId;
        public String title;
        public String content;
    }
}
