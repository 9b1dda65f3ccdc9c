/*
 * Exposes ISignApi creation as a callable function object, so it can be passed where a provider
 * lambda is expected.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.SignApiFactory

// 提供 ISignApi 实例
internal object SignApiClosure : () -> ISignApi? {

    override fun invoke(): ISignApi? {
        // Calling the object and calling getSignApi give the same result; either may be null.
        return getSignApi()
    }

    fun getSignApi(): ISignApi? {
        return SignApiFactory.createSignApi()
    }
}
