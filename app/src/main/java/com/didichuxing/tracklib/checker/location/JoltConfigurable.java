/*
 * Lets a checker receive a config id, a config key and warning data grouped under string keys.
 */
package com.didichuxing.tracklib.checker.location;

import com.lorsavia.wanxiang.jolt.bean.DrivingWarnData;

import java.util.List;
import java.util.Map;

public interface JoltConfigurable {

    void setConfig(int configId, String configKey, Map<String, List<DrivingWarnData>> warnData);
}
