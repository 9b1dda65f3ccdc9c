/*
 * Cannot be instantiated because its private constructor blocks creation, and it declares no other
 * members.
 */
package com.didichuxing.security.meta.core;

public final class CoreBuildUtils {

    private CoreBuildUtils() {
    }
}
