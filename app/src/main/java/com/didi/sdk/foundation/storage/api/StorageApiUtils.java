/*
 * Has no members; the private constructor prevents instances from being created.
 */
package com.didi.sdk.foundation.storage.api;

public final class StorageApiUtils {

    private StorageApiUtils() {
    }
}
