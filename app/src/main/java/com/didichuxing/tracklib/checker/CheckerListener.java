package com.didichuxing.tracklib.checker;

import com.didichuxing.tracklib.RiskBehavior;

import java.util.List;

/**
 * 检测结果回调
 */
public interface CheckerListener<T> {

    void onRiskFound(RiskBehavior behavior, List<T> data);

    void onAlert(String geo, String configKey, int configId, int warnType);
}
