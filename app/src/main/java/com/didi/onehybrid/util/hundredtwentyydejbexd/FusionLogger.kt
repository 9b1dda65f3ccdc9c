/*
 * Receives each fully formatted line that FusionLog builds, with the prefix and tag already added.
 */
package com.didi.onehybrid.util.hundredtwentyydejbexd

interface FusionLogger {

    fun fusionLog(logger: String)

}
