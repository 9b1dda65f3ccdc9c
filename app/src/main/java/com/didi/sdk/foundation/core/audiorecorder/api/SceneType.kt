package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.annotation.IntDef

/** Where the mic permission is checked or asked for. */
@IntDef(SceneType.ONLINE, SceneType.ORDER_SERVING, SceneType.SETTINGS)
@Retention(AnnotationRetention.SOURCE)
annotation class SceneType {
    companion object {
        const val ONLINE = 1
        const val ORDER_SERVING = 2
        const val SETTINGS = 3
    }
}
