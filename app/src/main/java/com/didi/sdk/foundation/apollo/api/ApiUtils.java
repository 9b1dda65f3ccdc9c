/*
 * A class with no members; its private constructor blocks instantiation.
 */
package com.didi.sdk.foundation.apollo.api;

/**
 * Api工具类
 */
public final class ApiUtils {

    private ApiUtils() {

    }

}
