/*
 * Holds a Hummer namespace, empty by default, and an optional HTTP delegate, which build copies
 * into a new instance.
 */
package com.lorretro.libdynamic.hummer.setup

import com.lorretro.libdynamic.hundredtwentyydejbexd.DynamicNet

class HummerConfig @JvmOverloads constructor(
    var nameSpace: String = "",
    var hummerHttpDelegate: DynamicNet.HummerHttpDelegate? = null
) {

    fun build() = HummerConfig(nameSpace, hummerHttpDelegate)
}
