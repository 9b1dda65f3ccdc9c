/*
 * Service contract, supplied through ServiceFactory, with one show call taking a Context and
 * business type.
 */
package com.didi.sdk.business.core.statedetection.api;

import android.content.Context;

import com.didichuxing.foundation.service.annotation.Service;

@Service
public interface StateDetectionService {
    void show(Context context, int bizType);
}
