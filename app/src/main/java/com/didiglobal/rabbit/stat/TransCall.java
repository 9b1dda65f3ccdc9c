package com.didiglobal.rabbit.stat;

/** A call's attempt on the long link: why it went there or not, how it ended. */
public final class TransCall {
    public enum TransDGCode {
        TransReqDGRCodeOK,
        TransReqDGCodeFromWebSocket,
        TransReqDGCodeFromHookUrlConn,
        TransReqDGRCodeServerNotSupport,
        TransReqDGRCodeServerLimit,
        TransReqDGRCodePushNotInit,
        TransReqDGRCodePushNotConnected,
        TransReqDGRCodeUseTransFalse,
        TransReqDGRCodeCallCanceled,
        TransReqDGRCodeNeedRedirect,
        TransReqDGRCodeCreateChainError,
        TransReqDGRCodeChainProceedError,
        TransReqDGRCodeSendRequestError,
        TransReqDGRCodeWaitTimeout
    }

    public enum TransState {
        without_trans, success_trans, failed_trans
    }

    private volatile TransDGCode code;
    private volatile TransState state;
    private volatile String rid;
    private volatile int timeout;
    private volatile Throwable error;

    public TransDGCode getCode() {
        return code;
    }

    public void setCode(TransDGCode code) {
        this.code = code;
    }

    public TransState getState() {
        return state;
    }

    public void setState(TransState state) {
        this.state = state;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
