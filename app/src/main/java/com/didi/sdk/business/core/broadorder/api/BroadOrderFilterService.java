/*
 * Contract for an order filter loaded as a service: it tests a single order and reports its filter
 * type and order type.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.entity.OrderType;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface BroadOrderFilterService {
    boolean matches(Object order);

    DriverOrderFilterType getFilterType();

    OrderType getOrderType();
}
