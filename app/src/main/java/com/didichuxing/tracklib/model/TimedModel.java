package com.didichuxing.tracklib.model;

/**
 * 带时间戳的数据
 */
public interface TimedModel {
    long getTimeStamp();
}
