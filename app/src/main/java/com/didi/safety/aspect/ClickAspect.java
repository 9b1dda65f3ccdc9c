package com.didi.safety.aspect;

import com.didi.sdk.business.api.OmegaTracker;

import org.aspectj.lang.JoinPoint;

import java.util.Collections;

/** The safety pages' click tracking: each click, by the method that handles it, before it runs. */
public final class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public void beforeClick(JoinPoint point) {
        OmegaTracker.getInstance().trackEvent("safety_click",
                Collections.singletonMap("method", point.getSignature().toLongString()));
    }
}
