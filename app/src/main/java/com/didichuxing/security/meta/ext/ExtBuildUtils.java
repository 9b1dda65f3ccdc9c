/*
 * Cannot be instantiated because its private constructor blocks creation, and it declares no other
 * members.
 */
package com.didichuxing.security.meta.ext;

public final class ExtBuildUtils {

    private ExtBuildUtils() {
    }
}
