/*
 * Replacement for the outside logging library's value supplier (com.didi.sdk.logging): a value read when the
 * logger needs it.
 */
package com.didi.sdk.logging.util;

public interface ValueSupplier<T> {
    T get();
}
