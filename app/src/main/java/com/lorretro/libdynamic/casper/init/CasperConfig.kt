/*
 * Holds the Casper host, feed extensions and HTTP delegate.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.hundredtwentyydejbexd.DynamicNet

class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    var casperFeedExtensions: MutableMap<String, Any?>? = mutableMapOf(),
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null
) {

    /**
     * Returns a new instance that shares the same map object, so later changes to the map show in
     * both.
     */
    fun build() = CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)
}
