/*
 * Supplies a map of header names to single string values.
 */
package com.didi.ph.foundation.core.provider;

import java.util.Map;

public interface HeaderSource {
    Map<String, String> getHeaders();
}
