/*
 * Starts Hummer from a KfDynamicConfig. It takes the namespace and HTTP delegate from
 * hummerConfig, passing null for both when hummerConfig is null. It sends Hummer's log and
 * exception callbacks to DynamicLogger's delegate, then hands the chain's final result and the
 * application to hundredtwentyzbpvfm.
 */
package com.lorretro.libdynamic.hummer.setup

import android.util.Log
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.log.DynamicLogger

object HummerInitHelper {

    const val NAME_SPACE = "kf-hummer-android"

    @JvmStatic
    fun init(config: KfDynamicConfig) {

        // Read once here and kept by the callbacks, so a delegate set later is not seen. A null
        // delegate silences all output.
        val log = DynamicLogger.logDelegate

        com.didi.hummer.hundredtwentymlftd_2.hundredtwentyzbpvfm_2()
            .hundredtwentyzbpvfm(config.hummerConfig?.nameSpace)
            .hundredtwentyzbpvfm(object :
                com.didi.hummer.hundredtwentywcaacsk.hundredtwentyydejbexd_2.hundredtwentyzbpvfm_2 {
                override fun log(level: Int, msg: String?) {
                    // INFO goes out at debug level. Levels other than INFO, WARN and ERROR use the
                    // HmJs tag.
                    when (level) {
                        Log.INFO -> {
                            log?.d("HummerInfo", msg)
                        }
                        Log.WARN -> {
                            log?.w("HummerWarn", msg)
                        }
                        Log.ERROR -> {
                            log?.e("HummerError", msg)
                        }
                        else -> {
                            log?.d("HmJs", msg)
                        }
                    }
                }

            })
            .hundredtwentyzbpvfm(object : com.didi.hummer.core.exception.hundredtwentyzbpvfm_2 {
                override fun onException(e: Exception?) {
                    // Logs only the stack trace, not the message. A null exception logs "null".
                    log?.e("HmException", " ${e?.stackTrace?.contentToString()}")
                }

            })
            .hundredtwentyzbpvfm(config.hummerConfig?.hummerHttpDelegate)
            .hundredtwentyzbpvfm()
            .let {
                com.didi.hummer.hundredtwentyydejbexd_2.hundredtwentyzbpvfm(config.application, it)
            }
    }

}
