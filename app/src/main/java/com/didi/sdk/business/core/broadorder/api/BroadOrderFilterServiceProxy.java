/*
 * Singleton front for whatever BroadOrderFilterService implementation the service loader finds,
 * looked up once when the instance is built. Each call reads that delegate; if it is null, boolean
 * queries answer false and object queries answer null.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.entity.OrderType;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the loaded {@link BroadOrderFilterService}; returns defaults when none is registered.
 */
public final class BroadOrderFilterServiceProxy implements BroadOrderFilterService {
    /**
     * Resolved once, when the holder class creates the single instance; it is never looked up
     * again, so an implementation registered later is not seen.
     */
    private final BroadOrderFilterService delegate = (BroadOrderFilterService) ServiceLoader.load(BroadOrderFilterService.class).get();

    private BroadOrderFilterServiceProxy() {
    }

    public static BroadOrderFilterServiceProxy getInstance() {
        return FacadeHolder.INSTANCE;
    }

    /**
     * The JVM builds INSTANCE the first time getInstance touches this class, and class
     * initialisation is thread-safe, so the service lookup runs once and lazily.
     */
    private static final class FacadeHolder {
        static final BroadOrderFilterServiceProxy INSTANCE = new BroadOrderFilterServiceProxy();
    }

    @Override
    public boolean matches(Object order) {
        BroadOrderFilterService delegate = this.delegate;
        // Short-circuits, so with no delegate every order is reported as not matching.
        return delegate != null && delegate.matches(order);
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        BroadOrderFilterService delegate = this.delegate;
        return delegate != null ? delegate.getFilterType() : null;
    }

    @Override
    public OrderType getOrderType() {
        BroadOrderFilterService delegate = this.delegate;
        return delegate != null ? delegate.getOrderType() : null;
    }
}
