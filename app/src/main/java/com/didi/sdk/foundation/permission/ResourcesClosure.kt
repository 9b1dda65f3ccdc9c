/*
 * Supplies the app context's Resources as a zero-argument function, looking them up from
 * ContextProviderService on every call.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal object ResourcesClosure : () -> Resources {
    override fun invoke(): Resources = ContextProviderService.getInstance().appContext.resources
}
