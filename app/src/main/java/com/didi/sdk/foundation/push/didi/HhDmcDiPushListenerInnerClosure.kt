package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner

internal object HhDmcDiPushListenerInnerClosure : Function0<HhDmcDiPushListenerInner> {
    override fun invoke(): HhDmcDiPushListenerInner {
        return HhDmcDiPushListenerInner()
    }
}
