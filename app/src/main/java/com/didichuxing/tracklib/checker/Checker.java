package com.didichuxing.tracklib.checker;

/**
 * 检测器：接收一种数据（getDataType），在 getTypeMask 命中的检测模式下检测风险
 */
public interface Checker<T> {

    void onData(T data);

    void release();

    void reset();

    void updateConfig(CheckerConfig config);

    boolean matchesType(int data);

    boolean isAvailable();

    int getDataType();

    int getTypeMask();
}
