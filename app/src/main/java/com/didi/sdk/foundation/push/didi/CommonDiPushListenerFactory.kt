/*
 * Acts as a no-argument factory that returns a new CommonDiPushListenerInner on every call.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner

internal object CommonDiPushListenerFactory : Function0<CommonDiPushListenerInner> {
    override fun invoke(): CommonDiPushListenerInner {
        return CommonDiPushListenerInner()
    }
}
