/*
 * Defines the smart-call operations that SmartCallManager delegates: registering a callback,
 * clearing state, reporting security calls, resolving a status and toggling security calling.
 */
package com.didi.sdk.business.core.smartcall.api;

import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;
import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface SmartCallService {

    void setCallback(SmartCallConfig callback);

    void clearState();

    void notifySecurityCall(SecurityCallEntity entity);

    /**
     * Uses boxed Integer values, so both the argument and the result can be null.
     */
    Integer resolveStatus(Integer type);

    boolean isSecurityCallEnabled();

    void setSecurityCallEnabled(boolean enabled);
}
