/*
 * Supplies a map of header names to values for network requests.
 */
package com.kf.universal.base.network.provider;

import java.util.HashMap;

/**
 * @Desc Header 提供器
 */
public interface HeaderProvider {

    HashMap<String, String> getHeaders();
}
