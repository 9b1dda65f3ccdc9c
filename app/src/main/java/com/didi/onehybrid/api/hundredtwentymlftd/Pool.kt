/*
 * Declares a generic pool contract for acquiring, releasing and trimming instances.
 */
package com.didi.onehybrid.api.hundredtwentymlftd

interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
    fun destroy(size: Int)
    fun size(): Int
}
