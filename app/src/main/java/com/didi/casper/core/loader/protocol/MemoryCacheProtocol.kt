/*
 * Declares a memory cache contract that maps string keys to string values, with its settings held
 * in a mutable CacheConfig.
 */
package com.didi.casper.core.loader.protocol

import com.didi.casper.core.settings.CacheConfig

interface CALoaderMemoryCacheProtocol {
    fun save(key: String, value: String)
    fun get(key: String): String?
    fun clear()
    fun remove(key: String)

    fun size(): Int

    var config: CacheConfig
}
