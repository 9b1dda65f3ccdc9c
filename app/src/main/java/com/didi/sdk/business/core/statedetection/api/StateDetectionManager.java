/*
 * Gives callers one shared entry point that forwards show to a StateDetectionService
 * implementation fetched once from ServiceFactory when the singleton is built.
 */
package com.didi.sdk.business.core.statedetection.api;

import android.content.Context;

import com.didichuxing.foundation.service.ServiceFactory;

public final class StateDetectionManager implements StateDetectionService {
    private static final class InstanceHolder {
        static final StateDetectionManager instance = new StateDetectionManager();
    }

    public static final StateDetectionManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Resolved once, during construction, and never queried again, so a later registration is not
     * seen.
     */
    private final StateDetectionService delegate = ServiceFactory.createService(StateDetectionService.class).getService();

    private StateDetectionManager() {}


    @Override
    public final void show(Context context, int bizType) {
        // If the factory supplied no implementation, show does nothing instead of throwing.
        if (delegate != null) {
            delegate.show(context, bizType);
        }
    }
}
