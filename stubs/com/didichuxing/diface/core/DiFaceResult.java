/*
 * Plain stand-in for the DiFace engine (camera and liveness detection, not had on the JVM): a check's result.
 * resultCode is the kind (0 passed, 1 failed, 2 cancelled, 3 server error), subCode the detail (below 100 passed).
 */
package com.didichuxing.diface.core;

public final class DiFaceResult {
    public final ResultCode resultCode;
    private final String sessionId;
    private final String data;

    public DiFaceResult(ResultCode resultCode, String sessionId, String data) {
        this.resultCode = resultCode;
        this.sessionId = sessionId;
        this.data = data;
    }

    public int getCode() {
        return resultCode.subCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }

    public enum ResultCode {
        SUCCESS(0, 0, "success"),
        FAILED(1, 101, "face verification failed"),
        USER_CANCEL(2, 102, "cancelled"),
        USER_TOKEN_INVALIDATE(1, 103, "token invalid"),
        SERVER_ERROR(3, 104, "server error");

        public final int resultCode;
        public final int subCode;
        public final String resultMessage;

        ResultCode(int resultCode, int subCode, String resultMessage) {
            this.resultCode = resultCode;
            this.subCode = subCode;
            this.resultMessage = resultMessage;
        }

        public String getMessage() {
            return resultMessage;
        }
    }
}
