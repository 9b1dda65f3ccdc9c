/*
 * Looks up a string resource by ID, returning empty for non-positive IDs.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

internal fun Int.getAsString(): String = if (this <= 0) "" else
    ContextProviderService.getInstance().appContext.getString(this)
