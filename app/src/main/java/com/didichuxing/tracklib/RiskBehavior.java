package com.didichuxing.tracklib;

/**
 * 驾驶风险行为
 */
public enum RiskBehavior {
    ACCELERATION
}
