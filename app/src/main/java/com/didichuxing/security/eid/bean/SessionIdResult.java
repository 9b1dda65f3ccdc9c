package com.didichuxing.security.eid.bean;

import com.didichuxing.dfbasesdk.data.NewBaseResult;

/** The eID session the risk gateway opened. */
public class SessionIdResult extends NewBaseResult<SessionIdResult.Result> {
    public static class Result {
        public String sessionId;
    }
}
