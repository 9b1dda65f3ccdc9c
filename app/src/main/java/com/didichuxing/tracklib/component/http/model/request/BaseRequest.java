package com.didichuxing.tracklib.component.http.model.request;

import com.didichuxing.tracklib.common.TrackerConstants;

import java.util.UUID;

/**
 * 网关请求：接口名（DssCommand）和参数；失败后按重试次数和间隔重试
 */
public class BaseRequest {
    public long createTime = System.currentTimeMillis();
    private final String api;
    private final String requestId = UUID.randomUUID().toString();
    private final Object params;

    public BaseRequest(String api, Object params) {
        this.api = api;
        this.params = params;
    }

    public String getApi() {
        return api;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getPriority() {
        return 0;
    }

    public int getMaxRetryCount() {
        return TrackerConstants.RetryConfig.maxWarnRetries;
    }

    public long getRetryInterval() {
        return TrackerConstants.RetryConfig.intervalMillis;
    }
}
