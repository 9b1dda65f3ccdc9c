/*
 * Forwards every SmartCallService call to the implementation that ServiceFactory finds, through a
 * process-wide singleton. When no implementation is found, void methods do nothing, resolveStatus
 * returns null and isSecurityCallEnabled returns false.
 */
package com.didi.sdk.business.core.smartcall.api;

import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didichuxing.foundation.service.ServiceFactory;

public final class SmartCallManager implements SmartCallService {

    /**
     * Resolved once when the singleton is built; a null here makes every method take its fallback
     * path.
     */
    private final SmartCallService delegate = ServiceFactory.createService(SmartCallService.class).getService();

    private SmartCallManager() {
    }

    public static final SmartCallManager getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public final void setCallback(SmartCallConfig callback) {
        if (delegate != null) {
            delegate.setCallback(callback);
        }
    }

    @Override
    public final void clearState() {
        if (delegate != null) {
            delegate.clearState();
        }
    }

    @Override
    public final void notifySecurityCall(SecurityCallEntity entity) {
        if (delegate != null) {
            delegate.notifySecurityCall(entity);
        }
    }

    @Override
    public final Integer resolveStatus(Integer type) {
        // Callers must handle null, which comes either from the delegate or from there being no
        // delegate.
        return delegate != null ? delegate.resolveStatus(type) : null;
    }

    @Override
    public final boolean isSecurityCallEnabled() {
        // With no delegate, security calling is reported as disabled.
        return delegate != null ? delegate.isSecurityCallEnabled() : false;
    }

    @Override
    public final void setSecurityCallEnabled(boolean enabled) {
        if (delegate != null) {
            delegate.setSecurityCallEnabled(enabled);
        }
    }

    private static final class SingletonHolder {
        static final SmartCallManager instance = new SmartCallManager();
    }
}
