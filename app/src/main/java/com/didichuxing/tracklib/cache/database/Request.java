package com.didichuxing.tracklib.cache.database;

/**
 * 待重试的请求（数据库的一行）；keyNames / fileNames 为逗号分隔的附带文件
 */
public class Request {
    public long id;
    public long createTime;
    public String api;
    public String json;
    public String requestId;
    public int priority;
    public int retryCount;
    public int maxRetryCount;
    public long retryInterval;
    public String keyNames = "";
    public String fileNames = "";
}
