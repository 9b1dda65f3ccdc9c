/*
 * Gives Gson the full List of StateDetectBean.WeakInfo type, which erasure would otherwise hide,
 * so it can parse JSON arrays into it.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.google.gson.reflect.TypeToken

class WeakInfoType internal constructor() : TypeToken<List<StateDetectBean.WeakInfo>>()
