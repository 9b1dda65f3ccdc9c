/*
 * Gives all parameters as one map, and a string map per key.
 */
package com.didi.ph.foundation.core.provider;

import java.util.Map;

public interface Params {
    Map<String, Object> getParams();
    Map<String, String> getParam(String key);
}
